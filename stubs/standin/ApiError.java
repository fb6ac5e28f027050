// Part of the stand-in API server (see ApiServer): an error answered as {"status":N,"msg":...}.
package standin;

/** 抛出即回复 {"status":status,"msg":msg}（HTTP 200，App 看 status） */
public class ApiError extends RuntimeException {
    public final int status;

    public ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }

    public ApiError(String msg) {
        this(0, msg);
    }
}
