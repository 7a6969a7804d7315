/*
 * Collects written bytes in memory in the inherited write buffer instead of sending them to a
 * device, and always reports itself open.
 */
package com.valrotra.nc.print;

public class MEMIO extends IO {

	@Override
	public int Write(byte[] buffer, int nOffset, int nCount)
	{
		int i = 0;
		for (; i < nCount; i++)
			getWriteBuffer().add((Byte) buffer[nOffset + i]);
		return i;
	}

	@Override
	public int Write(byte[] buffer)
	{
		return Write(buffer, 0, buffer.length);
	}
	
	@Override
	public boolean IsOpened()
	{
		return true;
	}
}
