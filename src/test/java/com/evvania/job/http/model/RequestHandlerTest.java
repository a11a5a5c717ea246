/*
 * Tests RequestHandler directly, with no network. Canned OkHttp responses are fed to
 * requestSucceed together with a Gson type. Any exception it throws goes through requestFail to
 * the message a caller's onFail would receive. The cases cover lenient parsing of numeric strings,
 * login codes that forget the stored user, and the readable texts for server, parse and network
 * failures.
 */
package com.evvania.job.http.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evvania.job.AppTest;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.moudle.login.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHandlerTest extends AppTest {

    /**
     * The anonymous TypeToken subclass keeps the generic argument UserBean at runtime, so the
     * handler knows what to parse data into.
     */
    private static final Type USER = new TypeToken<HttpData<UserBean>>() {}.getType();

    private final RequestHandler handler = new RequestHandler(null);

    /**
     * Every reply carries the same request URL and a JSON media type; only the HTTP status and
     * body vary between cases.
     */
    private static Response reply(int httpCode, String body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/index.php/api/user/login").build())
                .protocol(Protocol.HTTP_1_1).code(httpCode).message("HTTP " + httpCode)
                .body(ResponseBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .build();
    }

    /** What the caller's onFail gets: the handler's exception, passed through requestFail as EasyHttp does. */
    private String failure(Response response) {
        // requestSucceed must throw for these replies. Returning normally fails the test, and the
        // return after fail is never reached.
        try {
            handler.requestSucceed(null, response, USER);
        } catch (Exception e) {
            return handler.requestFail(null, e).getMessage();
        }
        fail("no exception for " + response);
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void code200ParsesIntoTheCallbackTypeWithLenientNumbers() throws Exception {
        // The id and score arrive as JSON strings, yet read back as the ints 7 and 20.
        HttpData<UserBean> one = (HttpData<UserBean>) handler.requestSucceed(null, reply(200,
                "{\"code\":200,\"msg\":\"请求成功\",\"data\":{\"id\":\"7\",\"score\":\"20\",\"nickname\":\"张师傅\",\"token\":\"t1\"}}"), USER);
        assertEquals(7, one.getData().getId());
        assertEquals(20, one.getData().getScore());
        assertEquals("张师傅", one.getData().getNickname());

        Type list = new TypeToken<HttpData<List<UserBean>>>() {}.getType();
        // The code is given as the string "200" and is still accepted. The list mixes an int id
        // and a string id, and the second row reads back as 2.
        HttpData<List<UserBean>> many = (HttpData<List<UserBean>>) handler.requestSucceed(null, reply(200,
                "{\"code\":\"200\",\"msg\":\"\",\"data\":[{\"id\":1},{\"id\":\"2\"}]}"), list);
        assertEquals(2, many.getData().size());
        assertEquals(2, many.getData().get(1).getId());
    }

    @Test
    public void loginCodesForgetTheStoredUserAndShowTheServerMessage() {
        // A user is saved afresh before each of 101, 102 and 103, so every pass shows that code
        // alone clears it; the server's msg becomes the failure text.
        for (int code : new int[]{101, 102, 103}) {
            UserManager.getInstance().saveUserInfo(new Gson().fromJson("{\"id\":1,\"token\":\"t1\"}", UserBean.class));
            assertTrue(UserManager.getInstance().isLogin());
            assertEquals("请先登录" + code,
                    failure(reply(200, "{\"code\":" + code + ",\"msg\":\"请先登录" + code + "\",\"data\":null}")));
            assertFalse("code " + code, UserManager.getInstance().isLogin());
        }
    }

    @Test
    public void failuresBecomeReadableMessages() {
        // A non-200 code inside an HTTP 200 reply surfaces its msg unchanged. HTTP 500 gets a
        // fixed text with the status appended, and a non-JSON body gets the parse-error text.
        assertEquals("手机号格式不正确", failure(reply(200, "{\"code\":0,\"msg\":\"手机号格式不正确\",\"data\":null}")));
        assertEquals("服务器响应异常，请稍后再试（500）", failure(reply(500, "Internal Server Error")));
        assertEquals("数据解析异常，请稍后再试", failure(reply(200, "<html><body>502 Bad Gateway</body></html>")));

        // Network exceptions go straight to requestFail. Timeouts get their own text, while
        // refused connections and unknown hosts share one.
        assertEquals("服务器请求超时，请稍后再试", handler.requestFail(null, new SocketTimeoutException("timeout")).getMessage());
        assertEquals("网络连接异常，请稍后再试", handler.requestFail(null, new ConnectException("refused")).getMessage());
        assertEquals("网络连接异常，请稍后再试", handler.requestFail(null, new UnknownHostException("api.example")).getMessage());
    }
}
