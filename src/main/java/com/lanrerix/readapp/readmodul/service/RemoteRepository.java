package com.lanrerix.readapp.readmodul.service;

import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.readmodul.model.ReadContentInfo;

import java.util.Map;

import io.reactivex.Single;

/**
 * The reader's access to chapter text on the server.
 */
public class RemoteRepository {

    private static RemoteRepository instance;

    public static synchronized RemoteRepository getInstance() {
        if (instance == null) {
            instance = new RemoteRepository();
        }
        return instance;
    }

    /**
     * One chapter's content; params carries chapterid and userid.
     */
    public Single<BasicResponse<ReadContentInfo>> getChapterInfo(Map<String, Object> params) {
        return IdeaApi.getApiService().getChapterInfo(params).singleOrError();
    }
}
