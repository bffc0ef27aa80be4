package app.error;

/**
 * Payload of a parse error; carries no data here.
 */
public final class ErrorPayload{
}
