/*
 * Sends one HTTP request per call and hands the response body to the request object for
 * processing. perform reads the message from a DoRequestRunnable, sends it as POST or GET through
 * a DefaultHttpClient built for that call alone, and passes the response stream to the runnable's
 * doHandleStream. The message is changed in place: its parameters and headers are cleared once
 * used, and for GET its URL is replaced by the full query URL. Each client is shut down when the
 * returned stream is closed, or at once when no stream is returned.
 */
package net.ixrivik.framework.network;

import android.util.Log;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * This is network core ,execute the request .
 */
public class NetworkCore {

    /**
     * Created lazily by Instance() and then shared by every caller.
     */
    private static NetworkCore instance = null;

    // 控制是否显示请求信息
    private boolean            debug            = true;
    // 链接超时
    private final static int   timeoutConnection = 30000;
    // 数据超时
    private final static int   timeoutSocket   = 50000;

    /**
     * Singleton model
     * 
     * @return
     */
    public static NetworkCore Instance() {

        if (instance == null)
            instance = new NetworkCore();

        return instance;
    }

    /**
     * Excute the request
     * 
     * @param request
     * @return
     */
    public String perform(DoRequestRunnable request) {

        // 原始字节流
        InputStream inStream = null;
        // 请求消息体
        NetworkRequestMsg mNetworkRequestMsg = request.getmNetworkRequestMsg();
        // ClientProtocolException extends IOException, so protocol errors from either handler also
        // end in the connection-failed string; callers get either the handler's result or one of
        // two fixed messages.
        try {

            if ("POST".equals(mNetworkRequestMsg.getType())) {

                inStream = handlePostRequest(mNetworkRequestMsg);
            } else {

                inStream = handleGetRequest(mNetworkRequestMsg);
            }

            // The handlers return null for any status other than 200, so a 404 or 500 yields the
            // empty-data message and doHandleStream is never called.
            if (inStream != null) {
                return request.doHandleStream(inStream);
            } else {
                return "返回数据为空";
            }
        } catch (IOException ex) {

            return "连接失败";
        } finally {

            // The stream is the releaseOnClose wrapper, so this close also shuts down the
            // request's HttpClient.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Handle get request
     * 
     * @param mNetworkRequestMsg
     * @return
     * @throws ClientProtocolException
     * @throws IOException
     */
    private InputStream handleGetRequest(NetworkRequestMsg mNetworkRequestMsg)
            throws ClientProtocolException, IOException {

        InputStream inStream = null;

        // 获取完整请求url
        StringBuffer finalURL = new StringBuffer(mNetworkRequestMsg.getUrl());
        // 参数计数
        int count = 0;
        if (mNetworkRequestMsg.getParam() != null) {

            for (String key : mNetworkRequestMsg.getParam().getParamNames()) {

                if (count == 0) {

                    // The first pair gets no leading "&". Values are URL-encoded as UTF-8.
                    finalURL.append(key + "="
                            + URLEncoder.encode(String.valueOf(mNetworkRequestMsg.getParam().getParamValue(key)), HTTP.UTF_8));

                } else {

                    finalURL.append("&" + key + "="
                            + URLEncoder.encode(String.valueOf(mNetworkRequestMsg.getParam().getParamValue(key)), HTTP.UTF_8));
                }
                count++;
            }
            // 拼装完成清理参数
            mNetworkRequestMsg.getParam().clearCache();
            // 更新mNetworkRequestMsg中的url
            mNetworkRequestMsg.setUrl(finalURL.toString());
            // This log line is written even when debug is false.
            Log.d("dev", finalURL.toString());
        }

        // 利用http协议进行链接,拼装好的的url地址
        HttpGet httpRequest = new HttpGet(finalURL.toString());
        // Logs the same final URL again under the NetworkCore tag when debug is on.
        if (debug) Log.i("NetworkCore", "request:" + finalURL.toString());

        // 添加请求头
        if (mNetworkRequestMsg.getHeads() != null) {

            // Headers are added in list order and then cleared from the message, so sending the
            // same message again carries none of them.
            for (BasicHeader basicHeader : mNetworkRequestMsg.getHeads()) {

                httpRequest.addHeader(basicHeader);
            }
            // 添加完成清理头
            mNetworkRequestMsg.clearHeads();
        }

        // Each request gets its own parameters: 30000 ms to connect and 50000 ms between received
        // data packets.
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        // 取得HttpClient 对象
        HttpClient httpclient = new DefaultHttpClient(httpParameters);

        // 设置代理
        if (mNetworkRequestMsg.isNeedProxy()) {

            // A null address falls back to a fixed default host, and a port of 0 falls back to 80;
            // for example address null with port 0 goes through that host on port 80.
            String proxyAddress = mNetworkRequestMsg.getProxyAddress() == null ? "10.0.0.172"
                    : mNetworkRequestMsg.getProxyAddress();
            int port = mNetworkRequestMsg.getProxyPort() == 0 ? 80
                    : mNetworkRequestMsg.getProxyPort();

            setProxy(httpclient, proxyAddress, port);
        }

        // 取得HTTP response
        try {
            // Any status other than 200 leaves inStream null, and the finally block below then
            // shuts the client down at once.
            HttpResponse httpResponse = httpclient.execute(httpRequest);

            // 若状态码为200 ok
            if (httpResponse.getStatusLine().getStatusCode() == 200) {

                // 取出响应流
                inStream = releaseOnClose(httpResponse.getEntity().getContent(), httpclient);
            }
        } finally {
            // When a stream is returned, shutdown is left to its close(), because shutting down
            // here would cut the connection before the caller reads the body.
            if (inStream == null) httpclient.getConnectionManager().shutdown();
        }
        return inStream;
    }

    /**
     * Sets the proxy on the client's own parameters, so it applies only to this one client.
     */
    private void setProxy(HttpClient httpclient, String proxyAddress, int port) {

        HttpHost proxy = new HttpHost(proxyAddress, port);
        httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                proxy);

    }

    /**
     * Makes the returned stream responsible for the client: closing it first closes the entity
     * stream, and then shuts down the connection manager even if that close throws.
     */
    private static InputStream releaseOnClose(InputStream in, final HttpClient httpclient) {
        return new FilterInputStream(in) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }
            }
        };
    }

    /**
     * Handle post request
     * 
     * @param mNetworkRequestMsg
     * @return
     * @throws ClientProtocolException
     * @throws IOException
     */
    private InputStream handlePostRequest(NetworkRequestMsg mNetworkRequestMsg)
            throws ClientProtocolException, IOException {

        InputStream inStream = null;

        HttpEntity httpentity = null;
        if (mNetworkRequestMsg.getParam() != null) {

            // Every parameter name becomes a form pair with its value as stored; the parameters
            // are cleared afterwards, as in the GET path.
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();

            for (String key : mNetworkRequestMsg.getParam().getParamNames()) {

                nvps.add(new BasicNameValuePair(key, mNetworkRequestMsg
                        .getParam().getParamValue(key)));
            }
            // 取出后清理参数
            mNetworkRequestMsg.getParam().clearCache();

            // A form body takes precedence: the raw body string is sent only when there are no
            // named parameters, and is skipped when null or empty, leaving the POST with no
            // entity.
            if (nvps.size() > 0) {

                httpentity = new UrlEncodedFormEntity(nvps, HTTP.UTF_8);

            } else if (mNetworkRequestMsg.getParam().getBody() != null
                    && !"".equals(mNetworkRequestMsg.getParam().getBody())) {
                // The body text is sent as UTF-8.
                httpentity = new StringEntity(mNetworkRequestMsg.getParam()
                        .getBody(), HTTP.UTF_8);
            }

        }

        // 利用http协议进行链接,网路链接地址
        HttpPost httpRequest = new HttpPost(mNetworkRequestMsg.getUrl());

        // 请求头添加
        if (mNetworkRequestMsg.getHeads() != null) {

            for (BasicHeader basicHeader : mNetworkRequestMsg.getHeads()) {

                httpRequest.addHeader(basicHeader);
            }
            // 添加完成清理头
            mNetworkRequestMsg.clearHeads();
        }

        // 添加参数
        if (httpentity != null) {

            httpRequest.setEntity(httpentity);
        }

        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        // 取得HttpClient 对象
        HttpClient httpclient = new DefaultHttpClient(httpParameters);

        // 设置代理
        if (mNetworkRequestMsg.isNeedProxy()) {
            // Uses the same proxy defaults as the GET path: a null address gets the fixed host and
            // a port of 0 becomes 80.
            String proxyAddress = mNetworkRequestMsg.getProxyAddress() == null ? "10.0.0.172"
                    : mNetworkRequestMsg.getProxyAddress();
            int port = mNetworkRequestMsg.getProxyPort() == 0 ? 80
                    : mNetworkRequestMsg.getProxyPort();

            setProxy(httpclient, proxyAddress, port);
        }

        try {
            // As with GET, only status 200 returns a stream, which the caller must close to
            // release the client.
            HttpResponse httpResponse = httpclient.execute(httpRequest);

            // 若状态码为200 ok
            if (httpResponse.getStatusLine().getStatusCode() == 200) {

                // 取出响应流
                inStream = releaseOnClose(httpResponse.getEntity().getContent(), httpclient);
            }
        } finally {
            // Shuts the client down when there is no stream to take ownership of it, whether the
            // status was not 200 or execute threw.
            if (inStream == null) httpclient.getConnectionManager().shutdown();
        }
        return inStream;
    }

}
