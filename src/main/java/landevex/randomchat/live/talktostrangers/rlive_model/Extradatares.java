package landevex.randomchat.live.talktostrangers.rlive_model;

import java.io.Serializable;

public class Extradatares implements Serializable
{
    /**
     * The getter and setter use the name Responce but read and write sdk_responce.
     */
    public Extra_Data sdk_responce;

    public Extra_Data getResponce()
    {
        return sdk_responce;
    }


    public void setResponce(Extra_Data responce)
    {
        this.sdk_responce = responce;
    }
}
