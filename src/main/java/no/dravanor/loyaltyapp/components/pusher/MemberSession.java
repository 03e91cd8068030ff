/*
 * Keeps the signed-in member's id and token in fields backed by SharedPreferences, reading both
 * once in the constructor. Each setter writes through with apply() and, only when the value
 * changed, emits this session on a publish subject, so subscribers see changes made after they
 * subscribe. logout resets fields and storage without emitting.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.content.SharedPreferences;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MemberSession {
    private final SharedPreferences preferences;
    private int memberId;
    private String token;
    private final Subject<MemberSession, MemberSession> changes;

    public MemberSession(SharedPreferences preferences) {
        this.preferences = preferences;
        loadPreferences();
        changes = PublishSubject.create();
    }

    private void clearStorage() {
        SharedPreferences.Editor editor = prefsEditor();
        // clear() removes every key in this preferences file, not only member_id and token.
        editor.clear();
        editor.apply();
    }

    private SharedPreferences.Editor prefsEditor() {
        return preferences.edit();
    }

    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefsEditor();
        editor.putString(key, value);
        editor.apply();
    }

    private void saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefsEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    private void saveMemberId(int memberId) {
        saveInt("member_id", memberId);
    }

    private void saveToken(String token) {
        saveString("token", token);
    }

    private void loadPreferences() {
        // 0 and null are the nothing-stored defaults that isLoggedIn reads as logged out.
        memberId = preferences.getInt("member_id", 0);
        token = preferences.getString("token", null);
    }

    public int getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public void logout() {
        token = null;
        memberId = 0;
        clearStorage();
    }

    public void setMemberId(int memberId) {
        // An equal id returns early, so a repeated set neither writes nor emits.
        if (memberId == this.memberId) {
            return;
        }
        this.memberId = memberId;
        saveMemberId(memberId);
        changes.onNext(this);
    }

    public void setToken(String token) {
        // A null token is ignored, so logout is the only way to clear it here.
        if (token == null || token.equals(this.token)) {
            return;
        }
        this.token = token;
        saveToken(token);
        changes.onNext(this);
    }

    public boolean isLoggedIn() {
        // Both are needed: a token with member id 0 still counts as logged out.
        return token != null && memberId != 0;
    }

    public void subscribe(Action1<MemberSession> action) {
        changes.subscribe(action);
    }
}
