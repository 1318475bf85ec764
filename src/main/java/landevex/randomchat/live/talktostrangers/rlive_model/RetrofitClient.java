package landevex.randomchat.live.talktostrangers.rlive_model;

import i.F;
import i.b.a_2;

import java.util.concurrent.TimeUnit;

import l.G;

public class RetrofitClient
{

    public static F okHttpClient;

    public static G retrofit = null;
    /**
     * This runs once when the class loads, so every client from getClient shares this one
     * instance.
     */
    static
    {

        F.a_2 b = new F().r();
        b.a(1, TimeUnit.MINUTES);
        b.b(1, TimeUnit.MINUTES);
        b.c(1, TimeUnit.MINUTES);

        a_2 loggingInterceptor = new a_2();
        loggingInterceptor.a(a_2.a_3.BODY);
        b.a(loggingInterceptor);
        okHttpClient = b.a();
    }

    public static G getClient(String baseUrl)
    {
        G.a_2 retrofitbuilder = new G.a_2();
        retrofitbuilder.a(baseUrl);
        retrofitbuilder.a(okHttpClient);
        retrofitbuilder.a(l.a.a.a_2.a());
        // Each call replaces the static retrofit field with a new instance.
        retrofit = retrofitbuilder.a();
        return retrofit; }
}
