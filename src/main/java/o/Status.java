package o;

/**
 * Holds a call outcome (success flag, status code and message), all of which toString prints.
 */
public class Status {
    String statusCode;

    public boolean success;


    String message;

    Status() {
    }

    @Override
    public String toString() {
        return "Status{" +
                "status=" + success +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
