package elvonex.talking.cat.chatfree.Models;

/**
 * One chat message: its text, and whether the user sent it (true) or it is a reply (false).
 */
public class ResponseMessage {
    String textMessage;
    boolean isMe;

    public ResponseMessage(String textMessage, boolean isMe) {
        this.textMessage = textMessage;
        this.isMe = isMe;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public boolean isMe() {
        return isMe;
    }
}
