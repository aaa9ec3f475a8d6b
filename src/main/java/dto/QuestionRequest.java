package dto;

/**
 * The body of a question to the astrologer: the device id, the reply e-mail, the text and the
 * language.
 */
public final class QuestionRequest {
    public final String id;
    public final String email;
    public final String text;
    public final String lang;

    public QuestionRequest(String id, String email, String text, String lang) {
        this.id = id;
        this.email = email;
        this.text = text;
        this.lang = lang;
    }
}
