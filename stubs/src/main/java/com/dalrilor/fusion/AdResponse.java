// Stand-in for the fusion SDK's ad response: an ad's follow-up tracking URLs (deeplink, open, mini program, app stay/leave).
package com.dalrilor.fusion;

import java.io.Serializable;
import java.util.List;

public class AdResponse {
    public static class AdItem {
        public static class FollowTrackExt implements Serializable {
            public List<String> openUrls, dpSuccessUrls, dpStartUrls, dpFailUrls, miniProgramUrls, appLeaveUrls, appStayUrls;

            public List<String> getOpenUrls() { return openUrls; }
            public void setOpenUrls(List<String> urls) { openUrls = urls; }
            public List<String> getDpSuccessUrls() { return dpSuccessUrls; }
            public void setDpSuccessUrls(List<String> urls) { dpSuccessUrls = urls; }
            public List<String> getDpStartUrls() { return dpStartUrls; }
            public void setDpStartUrls(List<String> urls) { dpStartUrls = urls; }
            public List<String> getDpFailUrls() { return dpFailUrls; }
            public void setDpFailUrls(List<String> urls) { dpFailUrls = urls; }
            public List<String> getMiniProgramUrls() { return miniProgramUrls; }
            public void setMiniProgramUrls(List<String> urls) { miniProgramUrls = urls; }
            public List<String> getAppLeaveUrls() { return appLeaveUrls; }
            public void setAppLeaveUrls(List<String> urls) { appLeaveUrls = urls; }
            public List<String> getAppStayUrls() { return appStayUrls; }
            public void setAppStayUrls(List<String> urls) { appStayUrls = urls; }
        }
    }
}
