// Stand-in for the app's room server (part of the stand-in server, StandInServer): /search pairs
// searchers into rooms; under /room/ the two clients of a room join, post messages for each other,
// fetch the other's messages and leave.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomHandler implements HttpHandler {

    /** A room: the messages posted in it, in order, as {sender, message}, and how far each client has read. */
    static class Room {
        final List<String[]> messages = new ArrayList<>();
        final Map<String, Integer> read = new HashMap<>();
    }

    /** The room id given to a searcher that no second searcher has been paired with yet. */
    public String waitingRoom;
    public int lastRoom;
    public int lastClient;
    public final Map<String, Room> rooms = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // /search, or /room/<join|message|messages|leave>/<roomId>[/<clientId>]
        String[] path = exchange.getRequestURI().getPath().split("/");
        String message = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        try {
            answer = path[1].equals("search") ? search()
                    : room(path[2], path[3], path.length > 4 ? path[4] : null, message);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The first searcher gets a new room id, the next one the same id. */
    public synchronized String search() {
        String roomId = waitingRoom;
        if (roomId == null) {
            roomId = String.valueOf(++lastRoom);
            waitingRoom = roomId;
        } else {
            waitingRoom = null;
        }
        return "{\"RoomId\":\"" + roomId + "\",\"Success\":\"true\"}";
    }

    /** Answers null (404) for a room or client that is not there. */
    public synchronized String room(String action, String roomId, String clientId, String message)
            throws InterruptedException {
        Room room = rooms.get(roomId);
        if (action.equals("join")) {
            if (room == null) {
                room = new Room();
                rooms.put(roomId, room);
            }
            clientId = String.valueOf(++lastClient);
            room.read.put(clientId, 0);
            return "{\"clientId\":\"" + clientId + "\",\"initiator\":" + (room.read.size() == 1) + "}";
        }
        if (room == null || !room.read.containsKey(clientId)) {
            return null;
        }
        if (action.equals("message")) {
            room.messages.add(new String[]{clientId, message});
            notifyAll();
            return "{}";
        }
        if (action.equals("leave")) {
            room.read.remove(clientId);
            if (room.read.isEmpty()) {
                rooms.remove(roomId);
                // the app calls search room N "Videocall_N": once all have left it, it waits no more
                if (roomId.equals("Videocall_" + waitingRoom)) {
                    waitingRoom = null;
                }
            } else {
                room.messages.add(new String[]{clientId, "{\"type\":\"bye\"}"});
            }
            notifyAll();
            return "{}";
        }
        // What the other client posted since this client's last fetch; waits up to a second for it.
        if (room.read.get(clientId) == room.messages.size()) {
            wait(1000);
            if (!room.read.containsKey(clientId)) {
                return "[]";
            }
        }
        StringBuilder answer = new StringBuilder();
        for (String[] posted : room.messages.subList(room.read.get(clientId), room.messages.size())) {
            if (!posted[0].equals(clientId)) {
                answer.append(answer.length() == 0 ? "" : ",").append(posted[1]);
            }
        }
        room.read.put(clientId, room.messages.size());
        return "[" + answer + "]";
    }
}
