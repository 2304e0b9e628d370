// Stand-in of the host platform's attendance SDK query: a person and a date (yyyy-MM-dd).
package kd.sdk.wtc.wtom.business.common;

public class OtStandardDutyDateQuery {

    public Long attPersonId;
    public String date;
}
