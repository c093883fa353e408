package unnamed;

import com.yao.guang.base.net.BaseModel;

/*
 * Stand-in for the ad SDK's request result (com.yao.guang, not served): the model a request parsed,
 * handed to the request's error listener. Plain: it holds what is set on it.
 */
public class ModelResult<T extends BaseModel> {
    public T model;
}
