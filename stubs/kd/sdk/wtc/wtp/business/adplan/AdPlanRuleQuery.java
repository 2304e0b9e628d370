// Stand-in of the host platform's attendance SDK query: a person and a date (yyyy-MM-dd).
package kd.sdk.wtc.wtp.business.adplan;

public class AdPlanRuleQuery {

    public Long attPersonId;
    public String date;
}
