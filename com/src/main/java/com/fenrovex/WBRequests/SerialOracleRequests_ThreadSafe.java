/*
 * Serialises readRequest and writeResponse calls on one SerialOracleRequests set up for VALMETRO,
 * so threads sharing this wrapper take turns on its lock; the constructor first prints where
 * WBServer's class loader finds that class.
 */
package com.fenrovex.WBRequests;

import com.fenrovex.oraclerequests.SerialOracleRequests;

public class SerialOracleRequests_ThreadSafe
{
	private SerialOracleRequests oracleReqs = null;
	
	public SerialOracleRequests_ThreadSafe()
	{
		ClassLoader loader = WBServer.class.getClassLoader();
		System.out.println(loader.getResource("com/fenrovex/oraclerequests/SerialOracleRequests.class"));
		
		oracleReqs = new SerialOracleRequests(SerialOracleRequests.SERVER_TYPE.VALMETRO);
	}
	
	public synchronized Object[] readRequest() throws Exception
	{
		return oracleReqs.readRequest();
	}
	
	public synchronized void writeResponse(long id, Object ro) throws Exception
	{
		oracleReqs.writeResponse(id, ro);
	}	
}
