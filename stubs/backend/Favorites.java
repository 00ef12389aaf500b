/*
 * Stand-in for the app's backend server, which can't be had: favourites ("收藏") —
 * adding an item (message, image, file, voice, location, link), listing them by type with a search
 * over name/content/label, setting an item's label, and deleting. Paths under /api/group/.
 */
package backend;

import backend.FeatureState.Fav;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Favorites {
    private Favorites() {
    }

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String g = "/api/group/";

        r.put(g + "groupCollection", c -> {
            JsonObject b = c.b;
            Fav f = new Fav();
            f.id = Helpers.id();
            f.userId = c.uid;
            f.type = Helpers.need(b, "type");
            f.url = Helpers.s(b, "url");
            f.name = Helpers.s(b, "name");
            f.address = Helpers.s(b, "address");
            f.fromUserId = Helpers.s(b, "fromUserId");
            f.content = Helpers.s(b, "content");
            f.channelId = Helpers.s(b, "channelId");
            f.channelName = Helpers.s(b, "channelName");
            f.fileName = Helpers.s(b, "fileName");
            f.lat = Helpers.d(b, "lat", 0);
            f.lng = Helpers.d(b, "lng", 0);
            f.duration = Helpers.i(b, "duration", 0);
            f.time = Helpers.now();
            String from = f.fromUserId.isEmpty() ? c.uid : f.fromUserId;
            f.userName = p.nameOf(from);
            f.head = p.headOf(from);
            st.favs.put(f.id, f);
            return Helpers.obj("id", f.id);
        });

        // The app sends the search text as "search" (or "content") and the page as "pageNum" (or "page").
        r.put(g + "groupCollectionList", c -> {
            JsonObject b = c.b;
            String type = Helpers.s(b, "type");
            String search = Helpers.has(b, "search") ? Helpers.s(b, "search") : Helpers.s(b, "content");
            List<Object> out = new ArrayList<>();
            List<Fav> all = new ArrayList<>(st.favs.values());
            java.util.Collections.reverse(all);
            for (Fav f : all) {
                if (!f.userId.equals(c.uid)) continue;
                if (!type.isEmpty() && !type.equals(f.type)) continue;
                if (!search.isEmpty() && !(f.content + " " + f.name + " " + f.fileName + " " + f.labelName + " "
                        + f.address + " " + f.userName + " " + f.channelName).contains(search)) continue;
                out.add(view(f));
            }
            return Helpers.page(out, Helpers.pageNum(b), Helpers.pageSize(b));
        });

        // Sets (or with an empty name clears) the label of one of my favourites.
        r.put(g + "addUpdateLabel", c -> {
            Fav f = mine(st, c, Helpers.need(c.b, "id"));
            f.labelName = Helpers.s(c.b, "labelName");
            return "";
        });

        r.put(g + "delGroupCollection", c -> {
            for (String id : Helpers.split(Helpers.need(c.b, "id"))) {
                mine(st, c, id);
                st.favs.remove(id);
            }
            return "";
        });
    }

    private static Fav mine(FeatureState st, Features.Call c, String id) {
        Fav f = st.favs.get(id);
        if (f == null || !f.userId.equals(c.uid)) throw Helpers.fail("收藏不存在");
        return f;
    }

    static Map<String, Object> view(Fav f) {
        return Helpers.obj("id", f.id, "time", f.time, "type", f.type, "userId", f.fromUserId.isEmpty() ? f.userId : f.fromUserId,
                "userName", f.userName, "head", f.head, "url", f.url, "lat", Double.toString(f.lat),
                "lng", Double.toString(f.lng), "name", f.name, "address", f.address,
                "duration", Integer.toString(f.duration), "fileName", f.fileName, "content", f.content,
                "channelId", f.channelId, "channelName", f.channelName, "labelName", f.labelName, "localPath", "");
    }
}
