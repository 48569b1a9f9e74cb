package app.sensor;

import java.io.UnsupportedEncodingException;

public final class StringUtils2 {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean stringsEqual(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * The text without a leading prefix; text that does not start with it comes back unchanged.
     */
    public static String stripPrefix(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    /**
     * The text with a leading prefix; text that already starts with it comes back unchanged.
     */
    public static String withPrefix(String s, String prefix) {
        return s != null && prefix != null && !s.startsWith(prefix) ? prefix + s : s;
    }
    
    /**
     * Null or non-numeric input returns 0, so a real 0 cannot be told apart from a failure.
     */
    public static long parseLongOrZero(String s) {
    	long v = 0;
    	try {
			v = Long.parseLong(s);
		} catch (NumberFormatException e) {/*ignore*/}
		return v;
    }
	
	public static String urlEncode(String deviceId) {		
		try {
		    byte [] bs = deviceId.getBytes("UTF-8");
		    StringBuffer encoded = new StringBuffer(bs.length);		    
		    for (int i=0; i<bs.length; i++) {
		    	// Bytes are signed, so UTF-8 bytes above 127 are negative and fall under < 33.
		    	// Escaped bytes become %XX in uppercase hex, e.g. a space becomes %20.
		    	if ((bs[i] < 33) || (bs[i] > 126) || (bs[i] == 34) || (bs[i] == 37) || (bs[i] == 39) || (bs[i] == 44) || (bs[i] == 92)) {
	    			encoded.append('%');
	    			int value = (bs[i]>>4)&0xf;
	    			char c = Character.forDigit(value, 16);
	    			encoded.append(Character.isLetter(c) ? (char) (c - 32) : c);
	    			value = bs[i]&0xf;
	    			c = Character.forDigit(value, 16);
	    			encoded.append(Character.isLetter(c) ? (char) (c - 32) : c);
		    	} else {		    		
		    		encoded.append((char)bs[i]);
		    	}
		    }
		    return encoded.toString();			    
		} catch (UnsupportedEncodingException e) {
            return "utf8-encode-err";          
        }
	}

    /**
     * Returns -1 for null or blank input. Otherwise it sums the codes of ASCII chars only, e.g.
     * "ab" gives 97 + 98 = 195.
     */
    public static int checksum(String str) {
    	if (str == null || str.trim().equalsIgnoreCase("")) {
    		return -1;
    	}
    	try {
	        int sum = 0;
	        for (int i = 0; i < str.length(); i++) {
	            char ch = str.charAt(i);
	            if (ch < 128) sum += ch;
	        }
	        return sum;
    	} catch (Exception e) {
    		return -2;
    	}
    }

}
