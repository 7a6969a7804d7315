package com.valrotra.nc.print;

import java.util.ArrayList;
import java.util.List;

/**
 * Byte output that POS writes its ESC/POS commands into. This base keeps every written byte in
 * memory; getWriteBuffer() is the live list, GetWriteBuffer() a copy as an array.
 */
public class IO {
    private final List<Byte> writeBuffer = new ArrayList<>();

    public int Write(byte[] buffer) {
        return Write(buffer, 0, buffer.length);
    }

    public int Write(byte[] buffer, int nOffset, int nCount) {
        for (int i = 0; i < nCount; i++) {
            writeBuffer.add(buffer[nOffset + i]);
        }
        return nCount;
    }

    public boolean IsOpened() {
        return true;
    }

    public List<Byte> getWriteBuffer() {
        return writeBuffer;
    }

    public byte[] GetWriteBuffer() {
        byte[] bytes = new byte[writeBuffer.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = writeBuffer.get(i);
        }
        return bytes;
    }
}
