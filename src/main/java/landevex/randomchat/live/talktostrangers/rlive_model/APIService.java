/*
 * Declares one Retrofit GET to extradata.php, resolved against the client's base URL.
 */
package landevex.randomchat.live.talktostrangers.rlive_model;

import retrofit2.http.GET;
import retrofit2.Call;

public interface APIService
{
    @GET("extradata.php")
    Call<Extradatares> getExtraData();
}
