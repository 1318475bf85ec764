package landevex.randomchat.live.talktostrangers.rlive_model;

import java.io.Serializable;

public class Extradatares implements Serializable
{
    /**
     * The getter and setter read and write sdk_responce, the key the server sends.
     */
    public Extra_Data sdk_responce;

    public Extra_Data getResponse()
    {
        return sdk_responce;
    }


    public void setResponse(Extra_Data response)
    {
        this.sdk_responce = response;
    }
}
