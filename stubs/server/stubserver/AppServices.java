/*
 * Server stand-in: the version check (darenManage/getVersion.aspx) that TatsujinAppHelper calls.
 */
package stubserver;

import java.util.Collections;
import java.util.Map;

class AppServices {

    static void register(StubServer server) {
        // the newest version of the channel, as a one-element array; none for an unknown channel
        server.register("getVersion.aspx", request -> {
            Map<String, String> version = null;
            for (Map<String, String> row : server.store.rows("versions"))
                if (row.get("CHANNEL_ID").equals(request.get("ChannelId"))
                        && (version == null || Integer.parseInt(row.get("id")) > Integer.parseInt(version.get("id"))))
                    version = row;
            return version == null ? Collections.emptyList() : Collections.singletonList(version);
        });
    }
}
