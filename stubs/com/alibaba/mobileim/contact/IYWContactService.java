// Stand-in for the Alibaba IM SDK: the contact service of one signed-in user (a class here; the callers only
// call it). With no IM server, profiles hold only the user id (as id and nickname) and every other user is offline.
package com.alibaba.mobileim.contact;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IYWContactService {
    private static final int OFFLINE = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Answers a List of YWProfileInfo, one per user id, in order. */
    public void fetchUserProfiles(List<String> userIds, final IWxCallback callback) {
        final List<YWProfileInfo> profiles = new ArrayList<>();
        for (String userId : userIds) {
            YWProfileInfo profile = new YWProfileInfo();
            profile.userId = userId;
            profile.nick = userId;
            profiles.add(profile);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(profiles);
            }
        });
    }

    /** Answers a Map from user id to IYWOnlineContact. */
    public void syncContactsOnlineStatus(List<IYWContact> contacts, final IWxCallback callback) {
        final Map<String, IYWOnlineContact> status = new HashMap<>();
        for (final IYWContact contact : contacts) {
            status.put(contact.getUserId(), new IYWOnlineContact() {
                @Override
                public int getOnlineStatus() {
                    return OFFLINE;
                }

                @Override
                public String getUserId() {
                    return contact.getUserId();
                }
            });
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(status);
            }
        });
    }
}
