package network;

/**
 * The answer to a sent question: its status ("successful" when it was kept).
 */
public final class SendResponse {
    private String status;

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SendResponse(status=" + status + ")";
    }
}
