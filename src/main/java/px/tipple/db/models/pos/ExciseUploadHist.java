/*
 * Holds one excise upload history record: the calendar day, month and year as separate numbers,
 * the same date as a long and as a string, the upload time and an active flag. Each setter carries
 * a @Column annotation naming the database column it corresponds to, and each getter returns the
 * stored value unchanged.
 */
package px.tipple.db.models.pos;

import app.db.schema.Column;

public class ExciseUploadHist
{
    long id=0;
    int day=0;
    int month=0;
    int year=0;
    long longdate=0;
    String strDate="";
    long uploadTime=0;
    /**
     * New instances start active with "Y", and the string fields start empty rather than null
     * until a setter assigns them.
     */
    String isActive="Y";
    
    @Column(name="ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name="DAY_NO")
    public void setDay(int day) {
        this.day = day;
    }

    @Column(name="MONTH_NO")
    public void setMonth(int month) {
        this.month = month;
    }

    @Column(name="YEAR_NO")
    public void setYear(int year) {
        this.year = year;
    }

    @Column(name="LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    @Column(name="STRDATE")
    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    @Column(name="UPLOAD_TIME")
    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    @Column(name="IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public long getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public long getLongdate() {
        return longdate;
    }

    public String getStrDate() {
        return strDate;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public String getIsActive() {
        return isActive;
    }
}
