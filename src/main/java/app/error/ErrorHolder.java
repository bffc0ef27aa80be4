/*
 * Holds the error payload passed to its constructor in a final field for later reading.
 */
package app.error;

public final class ErrorHolder{
    public final ErrorPayload payload;

    public ErrorHolder(w1.i_2 schema, ErrorPayload errorPayload, ErrorContext errorContext){
        payload = errorPayload;
    }
}
