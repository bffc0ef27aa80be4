/*
 * Runtime-retained annotation holding an array of name strings, which reflection can read while
 * the program runs.
 */
package T4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames{
	String[] names();
}
