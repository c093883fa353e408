package unnamed;

import com.android.volley.AuthFailureError;

/** Provides and updates the auth token */
public interface TokenProvider {

    /**
     * Get access token
     */
    String getToken() throws AuthFailureError;

    /**
     * Set token
     */
    void setToken(String token);

}
