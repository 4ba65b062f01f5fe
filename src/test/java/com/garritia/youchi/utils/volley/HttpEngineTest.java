/*
 * Tests of HttpEngine.request against the test server. Each call collects its answer in results or
 * its failure in errors, then waits until one of the two lists is filled. The tests cover a JSON
 * object parsed into the given class, a JSON array delivered as a List of it, a server error
 * message carried by the VolleyError, and a logout call that succeeds with a login. Without a
 * login, the same call ends in LoginActivity and a LoginStateEvent(false).
 */
package com.garritia.youchi.utils.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garritia.youchi.AppTest;
import com.garritia.youchi.activity.LoginActivity;
import com.garritia.youchi.vo.UserVo;
import com.garritia.youchi.vo.event.LoginStateEvent;
import com.garritia.youchi.vo.model.CityList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules of HttpEngine/HttpRequest that every job rests on; ACC-7 an expired session. */
public class HttpEngineTest extends AppTest {

    /**
     * JUnit makes a new test instance for each test method, so both lists start empty in every
     * test.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();

    private void request(String path, Map<String, Object> params, Class<?> clazz) {
        HttpEngine.getInstance(context()).request(path, params, clazz,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        results.add(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errors.add(error);
                    }
                });
        // waitFor returns after the first answer, so tests read index 0.
        waitFor("an answer", () -> !results.isEmpty() || !errors.isEmpty());
    }

    @Test
    public void resultObjectIsParsedIntoTheGivenClass() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginId", "13800000002");
        params.put("password", "654321");
        request("access/login.json", params, UserVo.class);
        assertEquals("厨房老李", ((UserVo) results.get(0)).getAppUser().getNickName());
    }

    @Test
    public void resultArrayArrivesAsListOfTheGivenClass() {
        // The handler splits "names" at commas and returns one object per name: "成都,重庆" gives two
        // objects, and index 1 holds 重庆.
        server.api("test/cities.json", req -> {
            JsonArray cities = new JsonArray();
            for (String name : req.str("names").split(",")) {
                JsonObject city = new JsonObject();
                city.addProperty("name", name);
                cities.add(city);
            }
            return cities;
        });
        Map<String, Object> params = new HashMap<>();
        params.put("names", "成都,重庆");
        request("test/cities.json", params, CityList.class);
        // The answer is a List of CityList, not a single CityList.
        List<?> list = (List<?>) results.get(0);
        assertEquals("重庆", ((CityList) list.get(1)).getName());
    }

    @Test
    public void errorCarriesTheServersMessage() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginId", "13800000002");
        params.put("password", "wrong");
        request("access/login.json", params, UserVo.class);
        assertEquals("用户名或密码错误", errors.get(0).getMessage());
    }

    @Test
    public void loggedInUsersTokenGoesWithEveryRequest() {
        loginAs("13800000001", "123456");
        request("access/logout.json", new HashMap<String, Object>(), Object.class);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void acc7_expiredSessionSendsUserToLogin() {
        // The subscriber is registered before the request and always unregistered in finally, so
        // later posts don't reach it.
        LoginStateSubscriber subscriber = new LoginStateSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            request("access/logout.json", new HashMap<String, Object>(), Object.class);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // The start is read from the application's shadow, because no activity made this request.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(false, subscriber.events.get(0).isLogin());
    }

    /**
     * de.greenrobot EventBus 2 finds handlers by the method name onEvent and needs them public, so
     * both the class and the method are public.
     */
    public static class LoginStateSubscriber {
        final List<LoginStateEvent> events = new ArrayList<>();

        public void onEvent(LoginStateEvent event) {
            events.add(event);
        }
    }
}
