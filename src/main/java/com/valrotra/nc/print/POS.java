/*
 * Builds printer command byte sequences and sends each one through a single replaceable IO sink.
 * Each command method builds a byte array and passes it to Write. Write reports success only when
 * the sink accepts the whole array. Parameters wider than a byte are sent low byte first. The
 * public int constants are the values that the matching setters place in their parameter byte.
 */
package com.valrotra.nc.print;

import java.io.UnsupportedEncodingException;

public class POS {
	/**
	 * Never null, because it starts as a plain IO and SetPrintIO ignores null, so Write can call
	 * it without a check.
	 */
	private IO mPrintIO = new IO();
	
	public POS() {}
	
	/**
	 * Replaces the sink, for example with a MEMIO to capture commands in memory; a null argument
	 * leaves the current sink in place.
	 */
	public void SetPrintIO(IO printIO)
    {
        if (null != printIO)
        	mPrintIO = printIO;
    }

    public IO GetPrintIO() {
 		return mPrintIO;
 	}
    
    /**
     * True only if the sink reports writing exactly buffer.length bytes; a short write shows up as
     * false rather than an exception.
     */
    public boolean Write(byte[] buffer)
    {
        return (mPrintIO.Write(buffer) == buffer.length);
    }
	
	// 开钱箱
	public boolean KickOutDrawer(int nDrawerIndex, int nHighLevelTime, int nLowLevelTime)
	{
		// Each int is narrowed to one byte, so values above 255 keep only their low eight bits.
		return Write(new byte[]{0x1B, 0x70, (byte)nDrawerIndex, (byte)nHighLevelTime, (byte)nLowLevelTime});
	}

    // 蜂鸣提示
    public boolean Beep(int nBeepCount, int nBeepMs)
    {
       	// The duration is sent in units of 100 ms using integer division, so 250 ms becomes 2 and
       	// anything under 100 ms becomes 0.
       	return Write(new byte[]{0x1B, 0x42, (byte)nBeepCount, (byte)(nBeepMs / 100)});
    }
	
	// 进纸到撕纸位置并切割（半切）
	public boolean FeedAndHalfCutPaper()
	{
		return Write(new byte[]{});
	}
	
	// 切纸（全切）
	public boolean FullCutPaper()
	{
		return Write(new byte[]{});
	}
	
	// 切纸（半切）
	public boolean HalfCutPaper()
	{
		return Write(new byte[]{});
	}
	
	// 复位打印机
	public boolean ResetPrinter()
	{
		return Write(new byte[]{});
	}
	
	// 自检页打印
	public boolean PrintSelfTestPage()
	{
		return Write(new byte[]{});
	}
	
	// 设置当前打印位置
	public boolean SetHorizontalAbsolutePrintPosition(int nPosition)
	{
		// Splits the position into a low byte and a high byte: 300 gives 44, then 1.
		return Write(new byte[] {0x1B, 0x24, (byte) (nPosition % 256), (byte) (nPosition / 256)});
	}
	
	public boolean SetHorizontalRelativePrintPosition(int nPosition)
	{
		// A negative offset becomes its 16-bit two's-complement form: -10 becomes 65526, which is
		// sent as 246, then 255.
		if (nPosition < 0)
			nPosition += 0x10000;
		return Write(new byte[] {0x1B, 0x5C, (byte) (nPosition % 256), (byte) (nPosition / 256)});
	}
	
	// 设置水平对齐方式
	public static final int ALIGNMENT_LEFT = 0x00;
	public static final int ALIGNMENT_HCENTER = 0x01;
	public static final int ALIGNMENT_RIGHT = 0x02;
	
	public boolean SetAlignment(int nAlignment)
	{
		// Pass one of the ALIGNMENT_ constants; its value goes straight into the parameter byte.
		return Write(new byte[]{0x1B, 0x61, (byte)nAlignment});
	}
	
	// 进纸x行
	public boolean FeedLine(int numLines)
	{
		// The count is a single byte, so more than 255 lines must be split across several calls.
		return Write(new byte[]{0x1B, 0x64, (byte)numLines});
	}
	
	// 进纸x点
	public boolean FeedDot(int numDots)
	{
		return Write(new byte[]{0x1B, 0x4A, (byte)numDots});
	}
	
	// 设置单字节打印模式
	public boolean SetSingleByteMode()
	{
		return Write(new byte[]{});
	}
	
	// 设置多字节打印模式
	public boolean SetMultiByteMode()
	{
		return Write(new byte[]{});
	}
	
	// 设置多字节字符编码
	public static final int TEXT_MULTIBYTEMODE_ENCODING_GBK = 0x00;
	public static final int TEXT_MULTIBYTEMODE_ENCODING_BIG5 = 0x03;
	public static final int TEXT_MULTIBYTEMODE_ENCODING_SHIFTJIS = 0x04;
	public static final int TEXT_MULTIBYTEMODE_ENCODING_EUCKR = 0x05;
	public static final int TEXT_MULTIBYTEMODE_ENCODING_UTF8 = 0x01;
	
	public boolean SetMultiByteEncoding(int nEncoding)
	{
		// Takes one of the TEXT_MULTIBYTEMODE_ENCODING_ constants as its parameter byte.
		return Write(new byte[]{0x1B, 0x39, (byte)nEncoding});
	}
	
	// UTF-8文本打印
	public boolean PrintTextInUTF8(String sz)
	{
		// UTF-8 is a charset every Java platform must support, so the empty-array fallback is only
		// a guard; a null string throws NullPointerException, which the catch does not handle.
		byte[] data= new byte[0];
		try {
			data = sz.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Write(data);
	}
	
	// 设置多字节字符的缩放尺寸
	public boolean SetTextScale(int nWidthScale, int nHeightScale)
	{
		return Write(new byte[]{});
	}
	
	// 设置单字节字符字体
	public static final int ASCIITEXTFONTTYPE_A = 0x00;
	public static final int ASCIITEXTFONTTYPE_B = 0x01;
	public static final int ASCIITEXTFONTTYPE_C = 0x02;
	public static final int ASCIITEXTFONTTYPE_D = 0x03;
	public static final int ASCIITEXTFONTTYPE_E = 0x04;
	
	/**
	 * Takes one of the ASCIITEXTFONTTYPE_ constants as its parameter byte.
	 */
	public boolean SetAsciiTextFontType(int nFontType)
	{
		return Write(new byte[]{0x1B, 0x4D, (byte)nFontType});
	}
	
	// 设置文字粗体
	public boolean SetTextBold(boolean nBold)
	{
		return Write(new byte[]{});
	}
	
	// 设置下划线
	public static final int TEXTUNDERLINE_NONE = 0x00;
	public static final int TEXTUNDERLINE_ONE = 0x01;
	public static final int TEXTUNDERLINE_TWO = 0x02;
	
	public boolean SetTextUnderline(int nUnderline)
	{
		// Masks the mode to its low two bits, so 5 becomes 1, and sends it twice: once under the
		// 0x1B prefix and once under the 0x1C prefix that the Kanji spacing command also uses.
		return Write(new byte[]{0x1B, 0x2D, (byte)(nUnderline & 0x03), 0x1C, 0x2D, (byte)(nUnderline & 0x03)});
	}
	
	// 设置上下颠倒
	public boolean SetTextUpsideDown(boolean nUpsideDown)
	{
		return Write(new byte[]{});
	}
	
	// 设置反白打印
	public boolean SetTextHighLight(boolean nHighLight)
	{
		return Write(new byte[]{});
	}
	
	// 设置文字旋转
	public boolean SetTextRotate(boolean nRotate)
	{
		return Write(new byte[]{});
	}
	
	// 设置行间距
	public boolean SetTextLineHeight(int nLineHeight)
	{
		return Write(new byte[]{0x1B, 0x33, (byte)nLineHeight});
	}
	
	// 文字右间距（英文）
	public boolean SetAsciiTextCharRightSpacing(int nSpacing)
	{
		return Write(new byte[]{0x1B, 0x20, (byte)nSpacing});
	}
	
	// 文字左右间距（中文）
	public boolean SetKanjiTextCharSpacing(int nLeftSpacing, int nRightSpacing)
	{
		return Write(new byte[]{0x1C, 0x53, (byte)nLeftSpacing, (byte)nRightSpacing});
	}
	
	// 一维条形码打印
	public static final int BARCODE_TYPE_UPCA = 0x41;
	public static final int BARCODE_TYPE_UPCE = 0x42;
	public static final int BARCODE_TYPE_EAN13 = 0x43;
	public static final int BARCODE_TYPE_EAN8 = 0x44;
	public static final int BARCODE_TYPE_CODE39 = 0x45;
	public static final int BARCODE_TYPE_ITF = 0x46;
	public static final int BARCODE_TYPE_CODEBAR = 0x47;
	public static final int BARCODE_TYPE_CODE93 = 0x48;
	public static final int BARCODE_TYPE_CODE128 = 0x49;
	
	public boolean PrintBarcode(int nBarcodeType, String sz)
	{
		// getBytes uses the platform default charset, and the length sits in a single byte after
		// the type byte, so it can only describe data of up to 255 bytes.
		byte[] buf = sz.getBytes();
		byte[] baTemp = new byte[]{0x1D, 0x6B, (byte)nBarcodeType, (byte)buf.length};
		byte[] data = new byte[baTemp.length + buf.length];
		System.arraycopy(baTemp, 0, data, 0, baTemp.length);
		System.arraycopy(buf, 0, data, baTemp.length, buf.length);
		return Write(data);
	}
	
	// 设置条形码模块宽度
	public boolean SetBarcodeUnitWidth(int nBarcodeUnitWidth)
	{
		return Write(new byte[]{0x1D, 0x77, (byte)nBarcodeUnitWidth});
	}
	
	// 设置条形码高度
	public boolean SetBarcodeHeight(int nBarcodeHeight)
	{
		return Write(new byte[]{0x1D, 0x68, (byte)nBarcodeHeight});
	}

    // 设置打印可识别字符字体
    public static final int BARCODE_READABLETEXTFONTTYPE_STANDARD = 0x00;
    public static final int BARCODE_READABLETEXTFONTTYPE_SMALL = 0x01;

    public boolean SetBarcodeReadableTextFontType(int nFontType)
    {
    	return Write(new byte[]{});
    }

    // 设置一维条形码可识别字符位置
    public static final int BARCODE_READABLETEXTPOSITION_NONE = 0x00;
    public static final int BARCODE_READABLETEXTPOSITION_ABOVE_BARCODE = 0x01;
    public static final int BARCODE_READABLETEXTPOSITION_BELOW_BARCODE = 0x02;
    public static final int BARCODE_READABLETEXTPOSITION_BELOW_AND_ABOVE_BARCODE = 0x03;

    public boolean SetBarcodeReadableTextPosition(int nTextPosition)
    {
    	return Write(new byte[]{});
    }
	
	// 二维码
	public static final int QRCODE_ECC_L = 0x01; // L
	public static final int QRCODE_ECC_M = 0x02; // M
	public static final int QRCODE_ECC_Q = 0x03; // Q
	public static final int QRCODE_ECC_H = 0x04; // H
	
	public boolean PrintQRCode(int nVersion, int nECCLevel, String sz)
	{
		byte[] buf = sz.getBytes();
		// ESC Z: version, error correction level, module size, data length (low, high)
		byte[] baTemp = new byte[]{0x1B, 0x5A, (byte) nVersion, (byte) nECCLevel, 0x06,
				(byte) (buf.length & 0xFF), (byte) ((buf.length >> 8) & 0xFF)};
		// Seven header bytes come first, then the payload: a 300-byte string yields 307 bytes in
		// total, with the length sent as 0x2C, then 0x01. The module size is fixed, and callers
		// cannot change it.
		byte[] data = new byte[buf.length + 7];
		System.arraycopy(baTemp, 0, data, 0, 7);
		System.arraycopy(buf, 0, data, 7, buf.length);
		return Write(data);
	}
	
	// 打印横线（线宽为nThickness个像素）
	public boolean PrintHorizontalLineSpecifyThickness(int nLineStartPosition, int nLineEndPosition, int nThickness)
	{
		// Repeats the same 7-byte single-line command once per pixel of thickness, so a thickness
		// of 3 sends 21 bytes; 0 sends an empty array, and a negative value throws
		// NegativeArraySizeException.
		byte[] data = new byte[nThickness * 7];
		for (int i = 0; i < nThickness; i++)
		{
			data[i * 7 + 0] = 0x1D;                             // GS
			data[i * 7 + 1] = 0x27;                             // '
			data[i * 7 + 2] = 0x01;                             // 命令号
			data[i * 7 + 3] = (byte)(nLineStartPosition & 0xFF);       // xL
			data[i * 7 + 4] = (byte)((nLineStartPosition >> 8) & 0xFF); // xH
			data[i * 7 + 5] = (byte)(nLineEndPosition & 0xFF);         // yL
			data[i * 7 + 6] = (byte)((nLineEndPosition >> 8) & 0xFF);   // yH
		}
		
		return Write(data);
	}

	// 打印多条横线
	public boolean PrintMultipleHorizontalLinesAtOneRow(int nLineCount, int[] pLineStartPosition, int[] pLineEndPosition)
	{
		// A 3-byte header plus 4 bytes per line, so 2 lines take 11 bytes; both arrays need at
		// least nLineCount entries, or the loop throws ArrayIndexOutOfBoundsException.
		byte[] data = new byte[3 + nLineCount * 4];
		data[0] = 0x1D;             // GS
		data[1] = 0x27;             // '
		data[2] = (byte)nLineCount; // 线的条数
		
		// 依次为每条线配置起始和结束位置
		for (int i = 0; i < nLineCount; i++)
		{
			data[3 + i * 4 + 0] = (byte)(pLineStartPosition[i] & 0xFF);        // xL
			data[3 + i * 4 + 1] = (byte)((pLineStartPosition[i] >> 8) & 0xFF); // xH
			data[3 + i * 4 + 2] = (byte)(pLineEndPosition[i] & 0xFF);          // yL
			data[3 + i * 4 + 3] = (byte)((pLineEndPosition[i] >> 8) & 0xFF);   // yH
		}
		
		return Write(data);
	}

	// 打印指定下标的图片
	public boolean PrintNVImage(int no)
	{
		// Only the low byte of the index is sent, followed by a fixed zero byte.
		return Write(new byte[]{0x1C, 0x70, (byte)no, 0x00});
	}
}
