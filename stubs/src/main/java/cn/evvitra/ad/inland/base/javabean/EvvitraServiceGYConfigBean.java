// Stand-in for the ad SDK's auto-download strategy config: its answer code, message and the apps it names.
package cn.evvitra.ad.inland.base.javabean;

import java.util.List;

public class EvvitraServiceGYConfigBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }

    public static class DataBean {
        public List<AutosBean> autos;

        public static class AutosBean {
            public String bundle, pid;
            public ExpBean exp;

            public String getBundle() { return bundle; }
            public String getPid() { return pid; }
            public ExpBean getExp() { return exp; }

            public static class ExpBean {
                public List<EvvitraServiceConfig.ScenesBean> scenes;

                public List<EvvitraServiceConfig.ScenesBean> getScenes() { return scenes; }
            }
        }
    }
}
