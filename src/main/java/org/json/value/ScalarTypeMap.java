package org.json.value;

/**
 * Maps each ScalarType constant (minus one) to its case number in the
 * ScalarValue switches; types without a case map to 0.
 */
final class ScalarTypeMap
{
    /**
     * Sized from ScalarType.values(), so every constant minus one is a valid index. NULL maps to
     * 0, which matches no case and falls to the default or the initial value.
     */
    static final int[] switchMap= new int[ScalarType.values().length];
    
    static
    { 
	try { switchMap[ScalarType.INT-1] = 1; } catch(NoSuchFieldError e) {}
	try { switchMap[ScalarType.LONG-1] = 2; } catch(NoSuchFieldError e) {}
	// DOUBLE is 5, so switchMap[4] becomes 3.
	try { switchMap[ScalarType.DOUBLE-1] = 3; } catch(NoSuchFieldError e) {}
	try { switchMap[ScalarType.STRING-1] = 4; } catch(NoSuchFieldError e) {}
	try { switchMap[ScalarType.BOOLEAN-1] = 5; } catch(NoSuchFieldError e) {}
	try { switchMap[ScalarType.DATE_TIME-1] = 6; } catch(NoSuchFieldError e) {}
    } 
    
}
