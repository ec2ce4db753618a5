package com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote;

/**
 * Gson fills these fields by reflection, matching JSON keys to field names exactly. Renaming a
 * field, including the spelling of Interstital_UsedAds, stops that key from being read. Any key
 * absent from the reply leaves its field null. The setters are not needed for parsing. Every
 * getter can therefore return null when the server omits a value. Callers must check before use.
 */
public class Config_lyft {

    String Admob_AppId;
    String Admob_BannerId;
    String Admob_InterId;
    String Admob_RewardId;
    String Fb_BannerId;
    String Fb_InterId;
    String UnityAds_Id;
    String Interstital_UsedAds;
    String Banner_UsedAds;
    String Reward_UsedAds;
    /**
     * Parsed from a nested JSON object. It is null when the reply has no CrossPromote key, so
     * callers must check it before reading ShowCrossPromote or AppDetail.
     */
    CrossPromote_lyft CrossPromote;

    /**
     * @return The Admob_AppId
     */
    public String getAdmob_AppId() {
        return Admob_AppId;
    }

    /**
     * @param Admob_AppId The Admob_AppId
     */
    public void setAdmob_AppId(String Admob_AppId) {
        this.Admob_AppId = Admob_AppId;
    }

    /**
     * @return The Admob_BannerId
     */
    public String getAdmob_BannerId() {
        return Admob_BannerId;
    }

    /**
     * @param Admob_BannerId The Admob_BannerId
     */
    public void setAdmob_BannerId(String Admob_BannerId) {
        this.Admob_BannerId = Admob_BannerId;
    }

    /**
     * @return The Admob_InterId
     */
    public String getAdmob_InterId() {
        return Admob_InterId;
    }

    /**
     * @param Admob_InterId The Admob_InterId
     */
    public void setAdmob_InterId(String Admob_InterId) {
        this.Admob_InterId = Admob_InterId;
    }

    /**
     * @return The Admob_RewardId
     */
    public String getAdmob_RewardId() {
        return Admob_RewardId;
    }

    /**
     * @param Admob_RewardId The Admob_RewardId
     */
    public void setAdmob_RewardId(String Admob_RewardId) {
        this.Admob_RewardId = Admob_RewardId;
    }

    /**
     * @return The Fb_BannerId
     */
    public String getFb_BannerId() {
        return Fb_BannerId;
    }

    /**
     * @param Fb_BannerId The Fb_BannerId
     */
    public void setFb_BannerId(String Fb_BannerId) {
        this.Fb_BannerId = Fb_BannerId;
    }

    /**
     * @return The Fb_InterId
     */
    public String getFb_InterId() {
        return Fb_InterId;
    }

    /**
     * @param Fb_InterId The Fb_InterId
     */
    public void setFb_InterId(String Fb_InterId) {
        this.Fb_InterId = Fb_InterId;
    }

    /**
     * @return The UnityAds_Id
     */
    public String getUnityAds_Id() {
        return UnityAds_Id;
    }

    /**
     * @param UnityAds_Id The UnityAds_Id
     */
    public void setUnityAds_Id(String UnityAds_Id) {
        this.UnityAds_Id = UnityAds_Id;
    }

    /**
     * @return The Interstital_UsedAds
     */
    public String getInterstital_UsedAds() {
        return Interstital_UsedAds;
    }

    /**
     * @param Interstital_UsedAds The Interstital_UsedAds
     */
    public void setInterstital_UsedAds(String Interstital_UsedAds) {
        this.Interstital_UsedAds = Interstital_UsedAds;
    }

    /**
     * @return The Banner_UsedAds
     */
    public String getBanner_UsedAds() {
        return Banner_UsedAds;
    }

    /**
     * @param Banner_UsedAds The Banner_UsedAds
     */
    public void setBanner_UsedAds(String Banner_UsedAds) {
        this.Banner_UsedAds = Banner_UsedAds;
    }

    /**
     * @return The Reward_UsedAds
     */
    public String getReward_UsedAds() {
        return Reward_UsedAds;
    }

    /**
     * @param Reward_UsedAds The Reward_UsedAds
     */
    public void setReward_UsedAds(String Reward_UsedAds) {
        this.Reward_UsedAds = Reward_UsedAds;
    }

    /**
     * @return The CrossPromote
     */
    public CrossPromote_lyft getCrossPromote() {
        return CrossPromote;
    }

    /**
     * @param CrossPromote The CrossPromote
     */
    public void setCrossPromote(CrossPromote_lyft CrossPromote) {
        this.CrossPromote = CrossPromote;
    }

}
