// Stand-in for the ad SDK's per-load slot config: the slot's settings (second confirm, sound, auto play,
// interaction types) and what the load learned about its ad (material, template, the time it showed and
// how long its material stays valid).
package cn.evvitra.ad.inland.base.javabean;

import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraAdapterADConfig {
    private final String slotID;
    public final float width, height;
    public int imageScale, secondPop, videoVoice, autoPlay = 1;
    public String creativeType = "", template, dspid, crid, adTitle, adnMaterialUrl;
    public boolean video;
    public EvvitraADClickType clickType;
    public EvvitraReportMaterialBean reportMaterial;
    public long caseCreateTime;
    /** Seconds the material stays valid after it showed; 0 for no limit. */
    public int showcaseDuration;

    public EvvitraAdapterADConfig(EvvitraSlotConfig slotConfig) {
        slotID = slotConfig.getSlotID();
        width = slotConfig.getWidth();
        height = slotConfig.getHeight();
        imageScale = slotConfig.getImageScale();
    }

    public String getSlotID() { return slotID; }
    public String getAdxTagId() { return slotID; }
    public int getSecondPop() { return secondPop; }
    public int getVideoVoice() { return videoVoice; }
    public int getAutoPlay() { return autoPlay; }
    public String getCreativeType() { return creativeType; }
    public void setTemplate(String template) { this.template = template; }
    public void setImageScale(int imageScale) { this.imageScale = imageScale; }
    public void setDspid(String dspid) { this.dspid = dspid; }
    public void setCrid(String crid) { this.crid = crid; }
    public void setAd_type(boolean video) { this.video = video; }
    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }
    public void setAdnMaterialUrl(String adnMaterialUrl) { this.adnMaterialUrl = adnMaterialUrl; }
    public void setEvvitraADClickType(EvvitraADClickType clickType) { this.clickType = clickType; }
    public void setEvvitraReportMaterialBean(EvvitraReportMaterialBean bean) { this.reportMaterial = bean; }
    public void setCaseCreateTime() { caseCreateTime = System.currentTimeMillis(); }
    public void setShowcase_duration(int seconds) { showcaseDuration = seconds; }

    /** The second after which the material is expired, 0 when it never is. */
    public long getCaseCreateTimedue() {
        return showcaseDuration <= 0 || caseCreateTime == 0 ? 0 : caseCreateTime / 1000 + showcaseDuration;
    }

    public boolean caseShowIs_due() {
        long due = getCaseCreateTimedue();
        return due > 0 && System.currentTimeMillis() / 1000 > due;
    }

    /** Clicks are reported and handed on while the material is valid. */
    public boolean isClickReportAndCaback() { return !caseShowIs_due(); }
}
