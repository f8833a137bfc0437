package com.tallalix.updateself.download;

import protocol.Crypto;
import protocol.PacketHeader;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class PacketCipher {
	public static final String KEY = "PACKET_KEY_PLACEHOLDER";
	public static final int DEFAULT_CODE = 103001;

	private PacketCipher() {
	}

	public static byte[] encrypt(byte[] src) throws Exception {
		return encryptWithKey(src, KEY);
	}

	public static byte[] encryptWithKey(byte[] src, String key) throws Exception {
		return Crypto.encrypt(src, key.getBytes());
	}

	public static byte[] encryptString(String src) throws Exception {
		return encryptStringWithKey(src, KEY);
	}

	public static byte[] encryptStringWithKey(String src, String key) throws Exception {
		return Crypto.encryptString(src.getBytes("utf-8"), key.getBytes());
	}

	public static String buildHead(int cmd) {
		final UUID uuid = UUID.randomUUID();
		final PacketHeader pktHead = new PacketHeader();
		pktHead.setVersion((byte) 0x01);
		pktHead.setLength(0x54);
		pktHead.setType((byte) 0x01);
		pktHead.setFlags((short) 0x00);
		pktHead.setUuidHigh(uuid.getMostSignificantBits());
		pktHead.setUuidLow(uuid.getLeastSignificantBits());

		pktHead.setCommand(cmd);
		return pktHead.toString();
	}

	public static String buildPacket(int cmd, String body) {
		final String head = buildHead(cmd);

		try {
			final JSONObject pkt = new JSONObject();

			pkt.put("head", head);
			pkt.put("body", body);

			return pkt.toString();
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String buildPacketFromMap(int cmd, Map<String, String> body) {
		return buildPacket(cmd, new JSONObject(body).toString());
	}

	public static String extractBody(int cmd, String pkt) {
		try {
			return new JSONObject(pkt).getString("body");
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
