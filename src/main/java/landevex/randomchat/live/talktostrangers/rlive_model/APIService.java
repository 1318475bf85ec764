package landevex.randomchat.live.talktostrangers.rlive_model;

import l.b.d_2;
import l.b_2;

public interface APIService
{
    /**
     * The path is relative and is joined to the base URL passed to RetrofitClient.getClient.
     */
    @d_2("extradata.php")
    b_2<Extradatares> EXTRADATARES_CALL();
}
