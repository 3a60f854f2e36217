/*
 * Field-less Serializable class; the fixed serialVersionUID keeps stream compatibility.
 */
package com.fenrovex.WBRequests;

import java.io.Serializable;

public class WBEmptyRemoteResponse implements Serializable
{
	private static final long serialVersionUID = -8347479534670034268L;
}
