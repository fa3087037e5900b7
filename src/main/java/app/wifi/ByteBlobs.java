/*
 * Holds fixed byte arrays and hands them out. buildCombined joins a header, ten copies of a
 * repeated segment and a trailer into one array.
 */
package app.wifi;

import java.nio.ByteBuffer;

public abstract class ByteBlobs{

    /**
     * Returns the static array itself, not a copy, so any change a caller makes is seen by every
     * later call.
     */
    public static byte[] getFirstBlob(){
        return firstBlob;
    }

    private static final byte firstBlob[]={
			(byte)16, (byte)1, (byte)0, (byte)76, (byte)-11, (byte)-94, (byte)1, (byte)0, (byte)1, (byte)0, (byte)65, (byte)5, (byte)1, (byte)9, (byte)6, (byte)-95, (byte)1, (byte)-123, (byte)41, (byte)5, (byte)7, (byte)25, (byte)-32, (byte)41, (byte)-25, (byte)21, (byte)0, (byte)37, (byte)1, (byte)117, (byte)1, (byte)-107, (byte)8, (byte)-127, (byte)2, (byte)-107, (byte)1, (byte)117, (byte)8, (byte)-127, (byte)3, (byte)-107, (byte)5, (byte)117, (byte)1, (byte)5, (byte)8, (byte)25, (byte)1, (byte)41, (byte)5, (byte)-111, (byte)2, (byte)-107, (byte)1, (byte)117, (byte)3, (byte)-111, (byte)3, (byte)-107, (byte)6, (byte)117, (byte)8, (byte)21, (byte)0, (byte)37, (byte)101, (byte)5, (byte)7, (byte)25, (byte)0, (byte)41, (byte)101, (byte)-127, (byte)0, (byte)-64
    };

    /**
     * 头部 + 10 个重复段 + 尾部
     */
    public static byte[] buildCombined(){
	    // The size is the exact sum of the parts, so the puts below fill the buffer completely and
	    // never overflow it.
	    int totalSize = headerBlob.length + 10 * repeatBlob.length + trailerBlob.length;
		// Each call wraps a new array, so the combined result is not shared between calls. array()
		// returns that same backing array.
		ByteBuffer buffer = ByteBuffer.wrap(new byte[totalSize]);
		// The order is fixed: header, then the ten repeats, then the trailer.
		buffer.put(headerBlob);
		for (int i = 0;i<10;i++){
			buffer.put(repeatBlob);
		}
		buffer.put(trailerBlob);
		return buffer.array();
	}

    /**
     * Like getFirstBlob, this returns the shared static array.
     */
    public static byte[] getSecondBlob(){
        return secondBlob;
    }

    private static final byte[] secondBlob = {
			(byte)0, (byte)1, (byte)0, (byte)96, (byte)1, (byte)2, (byte)1, (byte)0, (byte)86, (byte)5, (byte)13, (byte)9, (byte)2, (byte)-95, (byte)1, (byte)-123, (byte)2, (byte)9, (byte)32
    		, (byte)-95, (byte)0, (byte)9, (byte)66, (byte)9, (byte)68, (byte)9, (byte)69, (byte)9, (byte)60, (byte)9, (byte)50, (byte)21, (byte)0, (byte)37, (byte)1, (byte)117
    		, (byte)1, (byte)-107, (byte)5, (byte)-127, (byte)2, (byte)-107, (byte)11, (byte)-127, (byte)3, (byte)5, (byte)1, (byte)38, (byte)-1, (byte)127, (byte)117, (byte)16
    		, (byte)-107, (byte)1, (byte)-92, (byte)85, (byte)13, (byte)101, (byte)51, (byte)9, (byte)48, (byte)53, (byte)0, (byte)70, (byte)0, (byte)0, (byte)-127, (byte)2
    		, (byte)9, (byte)49, (byte)70, (byte)0, (byte)0, (byte)-127, (byte)2, (byte)-76, (byte)5, (byte)13, (byte)9, (byte)48, (byte)-127, (byte)2, (byte)9, (byte)61
    		, (byte)9, (byte)62, (byte)22, (byte)1, (byte)-128, (byte)-107, (byte)2, (byte)-127, (byte)2, (byte)-64, (byte)-64, (byte)0
		};

    /**
     * Static fields are initialized when the class loads, before any static method runs, so the
     * declaration order after buildCombined does not matter.
     */
    private static final byte[] headerBlob= {
		 (byte)16, (byte)1, (byte)4, (byte)-86
		, (byte)113, (byte)-38, (byte)1, (byte)3, (byte)1, (byte)4, (byte)-97, (byte)5, (byte)13, (byte)9, (byte)4, (byte)-95, (byte)1, (byte)-123, (byte)1, (byte)5, (byte)13, (byte)9, (byte)84
		, (byte)-107, (byte)1, (byte)117, (byte)8, (byte)21, (byte)0, (byte)37, (byte)99, (byte)-127, (byte)2, (byte)85, (byte)12, (byte)102, (byte)1, (byte)16, (byte)71, (byte)-1, (byte)-1
		, (byte)0, (byte)0, (byte)39, (byte)-1, (byte)-1, (byte)0, (byte)0, (byte)117, (byte)16, (byte)-107, (byte)1, (byte)9, (byte)86, (byte)-127, (byte)2
    };

    private static final byte[] repeatBlob={
			  (byte)5, (byte)13, (byte)9, (byte)34
			, (byte)-95, (byte)2, (byte)21, (byte)0, (byte)37, (byte)1, (byte)53, (byte)0, (byte)69, (byte)0, (byte)85, (byte)0, (byte)101, (byte)0
			, (byte)117, (byte)1, (byte)-107, (byte)1, (byte)9, (byte)66, (byte)-127, (byte)2, (byte)9, (byte)71, (byte)-127, (byte)2, (byte)-107, (byte)4
			, (byte)-127, (byte)3, (byte)6, (byte)0, (byte)-1, (byte)9, (byte)16, (byte)-107, (byte)1, (byte)117, (byte)2, (byte)-127, (byte)2, (byte)117
			, (byte)8, (byte)5, (byte)13, (byte)9, (byte)81, (byte)38, (byte)99, (byte)0, (byte)-127, (byte)2, (byte)117, (byte)16, (byte)85, (byte)14
			, (byte)101, (byte)17, (byte)39, (byte)-1, (byte)127, (byte)0, (byte)0, (byte)70, (byte)64, (byte)6, (byte)9, (byte)72, (byte)-127, (byte)2
			, (byte)9, (byte)73, (byte)-127, (byte)2, (byte)5, (byte)1, (byte)9, (byte)48, (byte)-127, (byte)2, (byte)70, (byte)-124, (byte)3, (byte)5
			, (byte)1, (byte)9, (byte)49, (byte)-127, (byte)2, (byte)5, (byte)13, (byte)101, (byte)20, (byte)71, (byte)-96, (byte)-116, (byte)0, (byte)0
			, (byte)39, (byte)-96, (byte)-116, (byte)0, (byte)0, (byte)9, (byte)63, (byte)-127, (byte)2, (byte)-64
    };

    private static final byte[] trailerBlob={
			(byte)5, (byte)13, (byte)-123, (byte)18, (byte)9, (byte)85
			, (byte)-107, (byte)1, (byte)117, (byte)16, (byte)21, (byte)0, (byte)38, (byte)100, (byte)0, (byte)-79, (byte)2, (byte)-64, (byte)16, (byte)1, (byte)0
			, (byte)14, (byte)-77, (byte)-104, (byte)1, (byte)3, (byte)0, (byte)0, (byte)3, (byte)18, (byte)10, (byte)0
    };



}
