/*
 * Reads the bundled city.json asset on subscription, parses its "data" array into a list of
 * ProvinceModel with Gson, and hands the list to the Callback. Construction starts the load at
 * once, so the view and callback must be ready before the constructor is called. The view must
 * also be a Context, because the asset is opened through it. Success and failure both hide the
 * loading indicator first. detach clears the view and disposes the pending subscription.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaronia.finevideo.mvp.model.ProvinceModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 加载城市信息。
 */
public class CityLoader {
    public LoadingViewContract view;
    public Disposable loadSubscription;

    public interface Callback {
        void onProvincesLoaded(List<ProvinceModel> provinces);
    }

    public Callback callback;

    public CityLoader(LoadingViewContract mView, Callback callback) {
        this.view = mView;
        this.callback = callback;
        loadCities();
    }

    /**
     * Only reached for failures before parsing, such as a missing asset or a view that is not a
     * Context; parse errors are absorbed by parseProvinces and arrive here as nothing.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        view.hideLoading();
        view.showMessage("解析地址错误");
    }

    private void onCitiesLoaded(List<ProvinceModel> cities) throws Exception {
        view.hideLoading();
        callback.onProvincesLoaded(cities);
    }

    private void readCityJson(ObservableEmitter<List<ProvinceModel>> emitter) throws Exception {
        // The cast throws ClassCastException if view is not a Context; because this runs inside
        // Observable.create, that exception is routed to onLoadError.
        InputStreamReader inputReader = new InputStreamReader(((Context) view).getAssets().open("city.json"), "UTF-8");
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        StringBuilder Result = new StringBuilder();
        // Line breaks are dropped while joining, which leaves the parse unchanged because JSON
        // treats them as whitespace between tokens.
        while ((line = bufReader.readLine()) != null)
            Result.append(line);
        bufReader.close();
        inputReader.close();
        emitter.onNext(parseProvinces(Result.toString()));
    }

    public final void loadCities() {
        view.onCancel();
        loadSubscription = Observable.create(
                (ObservableOnSubscribe<List<ProvinceModel>>) emitter -> readCityJson(emitter))
                .compose(new ResultTransformer<>())
                .subscribe((Consumer<List<ProvinceModel>>) provinces -> onCitiesLoaded(provinces)
                        , throwable -> onLoadError(throwable));
    }

    public void detach() {
        view = null;
        if (loadSubscription != null && !loadSubscription.isDisposed())
            loadSubscription.dispose();
    }

    /**
     * Returns an empty list instead of throwing in two cases: an empty string, and any exception,
     * including null input, malformed JSON or a missing "data" key. For {"data":[...]} only the
     * array is re-serialized to text and handed to parseJson.
     */
    public final List<ProvinceModel> parseProvinces(String jsonData) {
        try {
            if (jsonData.isEmpty()) {
                return new ArrayList<>();
            }
            return parseJson(new JSONObject(jsonData).getJSONArray("data").toString(), new TypeToken<List<ProvinceModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Returns null for null input; otherwise a new Gson maps the text onto the given Type, and any
     * Gson exception propagates to the caller.
     */
    public static <T> T parseJson(String json, Type type) {
        T t = null;
        if (json == null) {
            return null;
        }
        Gson gson;
        gson = new Gson();
        t = gson.fromJson(json, type);
        return t;
    }
}
