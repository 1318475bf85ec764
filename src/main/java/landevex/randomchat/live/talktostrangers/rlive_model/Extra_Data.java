/*
 * Holds the extra-data response as plain strings, filled when the Gson converter from
 * RetrofitClient reads the sdk_responce object of Extradatares. Gson matches JSON keys to these
 * field names, so renaming a field stops it from being filled. A field whose key is absent stays
 * null, so callers must handle null for every value. The getters and setters only read and write
 * the matching public field, so direct field access and the accessors are interchangeable. Being
 * Serializable, an instance can be written with Java serialization as long as its fields stay
 * strings.
 */
package landevex.randomchat.live.talktostrangers.rlive_model;

import java.io.Serializable;

public class Extra_Data implements Serializable
{

    /**
     * Each field name is the exact JSON key it receives.
     */
    public String aet;
    public String aey;
    public String aeyy;
    public String aid;
    public String ain;
    public String base;
    public String base1;
    public String gid;
    public String rdappnextid;
    public String rdinter;
    public String rdnativemain;
    public String rdnativemain2;
    public String rdnativesmall;

    public String getAet() {
        return aet;
    }

    public String getAey()
    {
        return aey;
    }

    public String getAeyy()
    {
        return aeyy;
    }

    public String getAid()
    {
        return aid;
    }

    public String getAin()
    {
        return ain;

    }

    public String getBase() {
        return base;
    }

    public String getBase1()
    {
        return base1;
    }

    public String getGid()
    {
        return gid;
    }

    public String getRdappnextid() {
        return rdappnextid;
    }

    public String getRdinter()
    {
        return rdinter;
    }

    public String getRdnativemain()
    {
        return rdnativemain;
    }

    public String getRdnativemain2()
    {
        return rdnativemain2;
    }

    public String getRdnativesmall()
    {
        return rdnativesmall;
    }

    public void setAet(String aet)
    {
        this.aet = aet;
    }

    public void setAey(String aey)
    {
        this.aey = aey;
    }

    public void setAeyy(String aeyy) {
        this.aeyy = aeyy;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAin(String ain) {
        this.ain = ain;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setBase1(String base1) {
        this.base1 = base1;
    }

    public void setGid(String gid)
    {
        this.gid = gid;
    }

    public void setRdappnextid(String rdappnextid)
    {
        this.rdappnextid = rdappnextid;
    }

    public void setRdinter(String rdinter)
    {
        this.rdinter = rdinter;
    }

    public void setRdnativemain(String rdnativemain)
    {
        this.rdnativemain = rdnativemain;
    }

    public void setRdnativemain2(String rdnativemain2)
    {
        this.rdnativemain2 = rdnativemain2;
    }

    public void setRdnativesmall(String rdnativesmall)
    {
        this.rdnativesmall = rdnativesmall;
    }
}
