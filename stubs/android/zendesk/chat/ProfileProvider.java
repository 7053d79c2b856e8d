// Stand-in for zendesk.chat.ProfileProvider of the Zendesk Chat SDK v2 (not served here): keeps the visitor's
// profile and note locally and reports success to the callback, if any.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public class ProfileProvider {
    private VisitorInfo visitorInfo;
    private String visitorNote;

    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        this.visitorInfo = visitorInfo;
        if (callback != null) callback.onSuccess(null);
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorNote(String note, ZendeskCallback<Void> callback) {
        visitorNote = note;
        if (callback != null) callback.onSuccess(null);
    }

    public String getVisitorNote() {
        return visitorNote;
    }
}
