/*
 * Builds the APIService used to fetch the extra-data response. It decrypts a hex string with
 * JsonData to get the base URL, trims it, and hands it to RetrofitClient, which supplies the
 * shared HTTP client and the Gson converter.
 */
package landevex.randomchat.live.talktostrangers.rlive_model;

import landevex.randomchat.live.talktostrangers.rlive_utils.JsonData;

public class ApiUtils
{
    public static final String BASE_URL = "http://localhost:8089/";
    public static APIService REST_CLIENT;

    public static APIService getAPIService()
    {
        JsonData jsonData = new JsonData();
        String decrypt = null;
        try
        {
            // The decrypted bytes are decoded with the platform default charset, and Retrofit
            // rejects a base URL that does not end in a slash.
            decrypt = new String(jsonData.decrypt("28299F5CC94AA3740F79CF1E9E15B0361E4BB7D64E605CD445812B57E8BB37CA9F961725D8362C153A2079AF1B4051447D5895567A51F79F8F0C396915D0CCD7"));
        } catch (Exception e)
        {
            e.printStackTrace();
            decrypt = BASE_URL;
        }
        // A new client is built on each call. If decryption throws, BASE_URL is used.
        return RetrofitClient.getClient(decrypt.trim()).create(APIService.class);
    }
}
