/*
 * connectToRoom must come first. Its join response sets clientId, which every later message, poll
 * and leave URL carries, and it marks the client connected. From then on polls run as a chain:
 * each response starts the next request while connected is true, and disconnectFromRoom ends the
 * chain by clearing that flag. Messages are JSON objects with a "type" key, and outgoing and
 * incoming messages use the same shapes for candidates ("label", "id", "candidate") and
 * descriptions ("sdp").
 */
package app.videocall.rtc;

import landevex.randomchat.live.talktostrangers.rlive_utils.AsyncHttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Signaling through the room server: joins a room, posts this side's descriptions and candidates
 * for the other client and polls for the other client's. Events arrive on the request threads.
 */
public class RoomSignalingClient {
    public final IceCandidateSink events;
    public String roomUrl;
    public String roomId;
    public String clientId;
    /**
     * Set once joined, cleared on leave; errors and messages after leaving are not reported.
     */
    public volatile boolean connected;
    /**
     * Set on leave; a join answer that comes after it starts nothing and leaves the room again.
     */
    public boolean left;

    public RoomSignalingClient(IceCandidateSink events) {
        this.events = events;
    }

    public void connectToRoom(String roomUrl, String roomId) {
        this.roomUrl = roomUrl;
        this.roomId = roomId;
        // roomUrl is joined directly to the path, so it must end with "/".
        new AsyncHttpURLConnection("POST", roomUrl + "join/" + roomId, null, new AsyncHttpURLConnection.AsyncHttpEvents() {
            public void onHttpError(String errorMessage) {
                events.onChannelError(errorMessage);
            }

            public void onHttpComplete(String response) {
                try {
                    JSONObject room = new JSONObject(response);
                    // This block shares the lock with disconnectFromRoom, so a leave and the join
                    // answer cannot interleave. Either the leave came first and left is seen here,
                    // or the leave comes after connected is set and sends the leave request
                    // itself.
                    synchronized (RoomSignalingClient.this) {
                        clientId = room.getString("clientId");
                        connected = true;
                        if (left) {
                            // connected was just set, so this sends the leave request with the new
                            // clientId and clears connected again. No join event is raised and no
                            // polling starts.
                            disconnectFromRoom();
                            return;
                        }
                    }
                    // The event is raised outside the lock and before polling starts. A missing
                    // "clientId" or "initiator" ends in onChannelError, and no polling starts.
                    events.onConnectedToRoom(new IceCandidateSink.ConnectionEvent(room.getBoolean("initiator")));
                    poll();
                } catch (JSONException e) {
                    events.onChannelError("Room response error: " + e.getMessage());
                }
            }
        }).send();
    }

    public void sendOfferDescription(SessionDescription sdp) {
        // Only the description's text is sent. The "type" key carries its kind, and onMessage maps
        // that key back.
        send(json("type", "offer", "sdp", sdp.description));
    }

    public void sendAnswerDescription(SessionDescription sdp) {
        send(json("type", "answer", "sdp", sdp.description));
    }

    public void sendIceCandidate(IceCandidate candidate) {
        send(toJson(candidate));
    }

    public void sendLocalIceCandidateRemovals(IceCandidate[] candidates) {
        // All removals go in one "remove-candidates" message. Each entry has the same shape as a
        // single candidate message, including its own "type" key, which onMessage does not read.
        JSONArray array = new JSONArray();
        for (IceCandidate candidate : candidates) {
            array.put(toJson(candidate));
        }
        send(json("type", "remove-candidates", "candidates", array));
    }

    /**
     * Leaves the room; the server tells the other client with a "bye" message.
     */
    public synchronized void disconnectFromRoom() {
        left = true;
        // A second call finds connected false and sends nothing, so the leave request goes out at
        // most once.
        if (connected) {
            connected = false;
            new AsyncHttpURLConnection("POST", roomUrl + "leave/" + roomId + "/" + clientId, null, postEvents).send();
        }
    }

    public final AsyncHttpURLConnection.AsyncHttpEvents postEvents = new AsyncHttpURLConnection.AsyncHttpEvents() {
        public void onHttpError(String errorMessage) {
            // The leave request is sent after connected has been cleared, so its errors are never
            // reported. Message post errors are dropped once the client has left.
            if (connected) {
                events.onChannelError(errorMessage);
            }
        }

        public void onHttpComplete(String response) {
        }
    };

    public void send(JSONObject message) {
        new AsyncHttpURLConnection("POST", roomUrl + "message/" + roomId + "/" + clientId, message.toString(), postEvents).send();
    }

    /**
     * Fetches the other client's waiting messages (the server holds the request up to a second
     * while there are none) and fetches again until this client leaves.
     */
    public void poll() {
        // Each poll is a new GET request. The next one starts only from this response, so batches
        // are handled one at a time and in order.
        new AsyncHttpURLConnection("GET", roomUrl + "messages/" + roomId + "/" + clientId, null, new AsyncHttpURLConnection.AsyncHttpEvents() {
            public void onHttpError(String errorMessage) {
                if (connected) {
                    events.onChannelError(errorMessage);
                }
            }

            public void onHttpComplete(String response) {
                try {
                    JSONArray messages = new JSONArray(response);
                    // The loop stops partway if the client leaves during the batch, and the rest
                    // of the batch is dropped.
                    for (int i = 0; i < messages.length() && connected; i++) {
                        onMessage(messages.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    // A bad batch reports an error and ends polling, because no further request is
                    // made.
                    events.onChannelError("Room message error: " + e.getMessage());
                    return;
                }
                if (connected) {
                    poll();
                }
            }
        }).send();
    }

    public void onMessage(JSONObject message) throws JSONException {
        // A message without "type" throws JSONException, which poll reports and which ends
        // polling. Unknown types are ignored.
        String type = message.getString("type");
        if (type.equals("candidate")) {
            events.onRemoteIceCandidate(toCandidate(message));
        } else if (type.equals("remove-candidates")) {
            JSONArray array = message.getJSONArray("candidates");
            IceCandidate[] candidates = new IceCandidate[array.length()];
            for (int i = 0; i < candidates.length; i++) {
                candidates[i] = toCandidate(array.getJSONObject(i));
            }
            events.onRemoteIceCandidatesRemoved(candidates);
        } else if (type.equals("offer") || type.equals("answer")) {
            // fromCanonicalForm turns "offer" or "answer" into the matching
            // SessionDescription.Type.
            events.onRemoteDescription(new SessionDescription(
                    SessionDescription.Type.fromCanonicalForm(type), message.getString("sdp")));
        } else if (type.equals("bye")) {
            events.onChannelClose();
        }
    }

    public static JSONObject toJson(IceCandidate candidate) {
        // sdpMLineIndex goes under "label" and sdpMid under "id", and toCandidate reads them back
        // from the same keys.
        return json("type", "candidate", "label", candidate.sdpMLineIndex, "id", candidate.sdpMid,
                "candidate", candidate.sdp);
    }

    public static IceCandidate toCandidate(JSONObject json) throws JSONException {
        return new IceCandidate(json.getString("id"), json.getInt("label"), json.getString("candidate"));
    }

    /**
     * Keys and values alternate: json("type", "offer", "sdp", text) gives
     * {"type":"offer","sdp":text}. An odd count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException.
     */
    public static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // Only put can throw here, for example on a non-finite number. The exception is
            // rethrown unchecked, so callers need no try.
            throw new RuntimeException(e);
        }
        return json;
    }
}
