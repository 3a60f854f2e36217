package com.fenrovex.profile;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

public class BeanFunctions {

	/**
	 * Shows a bean as its class name and each readable property with its value, e.g.
	 * "LinkedAccountDTO [accountNum=xxxx6789, bankName=Bank, serialNum=1]".
	 */
	public static String serializeBeanForDisplay(Object bean) {
		StringBuilder sb = new StringBuilder(bean.getClass().getSimpleName()).append(" [");
		try {
			String sep = "";
			for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
				if (pd.getReadMethod() != null) {
					sb.append(sep).append(pd.getName()).append('=').append(pd.getReadMethod().invoke(bean));
					sep = ", ";
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
}
