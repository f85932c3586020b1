package quavalio.jianzhiss.com.quavalio.volley.core;

/**
 * Client-side error codes, next to JBHError's 9001 (timeout), 9002 (server) and 9003 (no connection).
 */
public class ErrorCode {

    /**
     * The answer could not be unzipped or parsed, or its handler threw.
     */
    public static final int JSON_ERROR = 9004;
}
