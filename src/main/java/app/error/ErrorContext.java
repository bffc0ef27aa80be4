package app.error;

/**
 * Context of a parse error; carries no data here.
 */
public final class ErrorContext{
}
