/*
 * Checked exception that carries a message together with the Throwable that caused it.
 */
package app.error;

public final class ParseException extends Exception{
    public ParseException(String message, Throwable cause){
        super(message, cause);
    }
}
