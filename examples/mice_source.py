#!/usr/bin/env python3
"""Plays a Miracast source over infrastructure (MICE) against the panel, as a laptop would.

It listens for RTSP, tells the panel on TCP 7250 that it is ready (SourceReady: its name, RTSP
port and source id), runs the RTSP exchange M1-M7 when the panel's sink connects back, offers
UIBC on a port of its own (and prints what input the panel sends there), streams RTP (an MPEG-TS
of H.264 frames, a plain grey 1280x720 picture) to the sink's RTP port for the given seconds,
then ends with a TEARDOWN. With --p2p it plays a Wi-Fi Direct source instead (a phone, or a
laptop without MICE): no MICE, it prints its RTSP port and the lines that bring it to the panel's
Wi-Fi Direct on the start's console, and waits there for the sink. If the sink closes RTSP (the
source left), it ends. Usage: mice_source.py [panel-host] [seconds] [--p2p]
"""
import select
import socket
import struct
import sys
import threading
import time

P2P = "--p2p" in sys.argv
ARGS = [arg for arg in sys.argv[1:] if arg != "--p2p"]
HOST = ARGS[0] if ARGS else "127.0.0.1"
SECONDS = float(ARGS[1]) if len(ARGS) > 1 else 10


class Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        self.bits += [(v >> i) & 1 for i in range(n - 1, -1, -1)]
        return self

    def ue(self, v):  # also se(0)
        return self.u(2 * (v + 1).bit_length() - 1, v + 1)

    def nal(self, header):
        self.u(1, 1)
        while len(self.bits) % 8:
            self.bits.append(0)
        raw = bytes(int("".join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))
        out, zeros = bytearray(), 0
        for b in raw:  # emulation prevention
            if zeros >= 2 and b <= 3:
                out.append(3)
                zeros = 0
            out.append(b)
            zeros = zeros + 1 if b == 0 else 0
        return b"\0\0\0\1" + bytes([header]) + bytes(out)


def h264_frame(width_mbs=80, height_mbs=45):
    """SPS, PPS and an IDR slice whose macroblocks are all intra 16x16 DC with no residual."""
    # baseline, level 3.1, poc type 2, one reference frame, no cropping or VUI
    sps = Bits().u(8, 66).u(8, 0xC0).u(8, 31).ue(0).ue(0).ue(2).ue(1).u(1, 0)
    sps.ue(width_mbs - 1).ue(height_mbs - 1).u(4, 0b1100)
    # CAVLC, one slice group, qp 26, no deblocking control
    pps = Bits().ue(0).ue(0).u(2, 0).ue(0).ue(0).ue(0).u(3, 0).ue(0).ue(0).ue(0).u(3, 0)
    # first mb 0, type I, pps 0, frame 0, idr id 0, marking 0 0, qp delta 0
    idr = Bits().ue(0).ue(7).ue(0).u(4, 0).ue(0).u(2, 0).ue(0)
    for _ in range(width_mbs * height_mbs):
        idr.ue(3).ue(0).ue(0).u(1, 1)  # I_16x16 DC, chroma DC, qp delta 0, no DC coefficients
    return sps.nal(0x67) + pps.nal(0x68) + idr.nal(0x65)


def ts_packets(pid, payload, start, counter):
    """Splits one PES (or section) into 188-byte TS packets, padding the last with an adaptation field."""
    packets = []
    while payload or start:
        chunk, payload = payload[:184], payload[184:]
        head = struct.pack(">BHB", 0x47, (0x4000 if start else 0) | pid, 0x10 | counter[pid] & 0xF)
        if len(chunk) < 184:
            pad = 184 - len(chunk)
            head = head[:3] + bytes([0x30 | counter[pid] & 0xF, pad - 1]) + (b"\0" + b"\xff" * (pad - 2) if pad > 1 else b"")
        packets.append(head + chunk)
        counter[pid] += 1
        start = False
    return packets


class Rtsp:
    """The RTSP connection the sink opened: whole messages in, text out."""

    def __init__(self, sock):
        self.sock, self.data = sock, b""

    def read(self):
        while b"\r\n\r\n" not in self.data:
            more = self.sock.recv(4096)
            if not more:
                raise EOFError("the sink closed RTSP")
            self.data += more
        head, _, rest = self.data.partition(b"\r\n\r\n")
        length = int(next((l.split(b":")[1] for l in head.split(b"\r\n") if l.lower().startswith(b"content-length")), 0))
        while len(rest) < length:
            rest += self.sock.recv(4096)
        text, self.data = (head + b"\r\n\r\n" + rest[:length]).decode(), rest[length:]
        print("<<", text.replace("\r\n", "\n  "))
        return text

    def send(self, text):
        print(">>", text.replace("\r\n", "\n  "))
        self.sock.sendall(text.encode())


def request(method, cseq, body="", extra=""):
    head = f"{method} rtsp://localhost/wfd1.0 RTSP/1.0\r\nCSeq: {cseq}\r\n{extra}"
    if body:
        head += f"Content-Type: text/parameters\r\nContent-Length: {len(body)}\r\n"
    return head + "\r\n" + body


def cseq_of(text):
    return next(l.split(":")[1].strip() for l in text.split("\r\n") if l.startswith("CSeq"))


def psi(table):
    """A PSI section with its pointer field and MPEG-2 CRC."""
    crc = 0xFFFFFFFF
    for b in table:
        crc ^= b << 24
        for _ in range(8):
            crc = (crc << 1 ^ 0x04C11DB7 if crc & 0x80000000 else crc << 1) & 0xFFFFFFFF
    return b"\0" + table + struct.pack(">I", crc)


def main():
    rtsp_server = socket.create_server(("0.0.0.0", 0))
    uibc_server = socket.create_server(("0.0.0.0", 0))
    name = "Laptop".encode("utf-16-le")
    tlv = struct.pack(">BH", 0, len(name)) + name + struct.pack(">BHH", 2, 2, rtsp_server.getsockname()[1])
    tlv += struct.pack(">BH", 3, 4) + bytes([0x1a, 0x2b, 0x3c, 0x4d])
    if P2P:
        port = rtsp_server.getsockname()[1]
        mac = "02:00:00:00:%02x:%02x" % (port >> 8, port & 0xFF)
        print(f"Wi-Fi Direct source, RTSP on port {port}; on the panel's console type:\n"
              f"  p2p peer {mac} {port} Phone {port}\n  p2p connect {mac}\nand to leave: p2p leave {mac}", flush=True)
    else:
        mice = socket.create_connection((HOST, 7250))
        mice.sendall(struct.pack(">HBB", 4 + len(tlv), 1, 1) + tlv)  # SourceReady
    sock, (sink_ip, _) = rtsp_server.accept()
    print("sink connected from", sink_ip)
    sink = Rtsp(sock)
    sink.send("OPTIONS * RTSP/1.0\r\nCSeq: 1\r\nRequire: org.wfa.wfd1.0\r\n\r\n")  # M1
    sink.read()
    options = sink.read()  # M2
    sink.send(f"RTSP/1.0 200 OK\r\nCSeq: {cseq_of(options)}\r\nPublic: org.wfa.wfd1.0, SETUP, TEARDOWN, PLAY, PAUSE, GET_PARAMETER, SET_PARAMETER\r\n\r\n")
    sink.send(request("GET_PARAMETER", 2, "wfd_video_formats\r\nwfd_audio_codecs\r\nwfd_client_rtp_ports\r\nwfd_uibc_capability\r\n"))  # M3
    sink.read()
    formats = "wfd_video_formats: 00 00 01 01 00000020 00000000 00000000 00 0000 0000 00 none none\r\n"  # 1280x720p30
    sink.send(request("SET_PARAMETER", 3, formats + "wfd_presentation_URL: rtsp://localhost/wfd1.0/streamid=0 none\r\n"
                      "wfd_client_rtp_ports: RTP/AVP/UDP;unicast 21200 0 mode=play\r\n"
                      f"wfd_uibc_capability: input_category_list=GENERIC;generic_cap_list=SingleTouch;hidc_cap_list=none;port={uibc_server.getsockname()[1]}\r\n"))  # M4
    sink.read()
    uibc = []
    threading.Thread(target=lambda: uibc.append(uibc_server.accept()[0]), daemon=True).start()
    sink.send(request("SET_PARAMETER", 4, "wfd_trigger_method: SETUP\r\n"))  # M5
    sink.read()
    setup = sink.read()  # M6
    rtp_port = int(setup.split("client_port=")[1].split("-")[0])
    sink.send(f"RTSP/1.0 200 OK\r\nCSeq: {cseq_of(setup)}\r\nSession: 6B8B4567;timeout=30\r\n"
              f"Transport: RTP/AVP/UDP;unicast;client_port={rtp_port};server_port=19000-19001\r\n\r\n")
    play = sink.read()  # M7
    sink.send(f"RTSP/1.0 200 OK\r\nCSeq: {cseq_of(play)}\r\nSession: 6B8B4567\r\nRange: npt=now-\r\n\r\n")
    time.sleep(0.5)
    sink.send(request("SET_PARAMETER", 5, formats + "wfd_uibc_setting: enable\r\n", "Session: 6B8B4567\r\n"))
    sink.read()

    rtp = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    frame, counter, seq, n = h264_frame(), {0: 0, 0x100: 0, 0x1011: 0}, 0, 0
    pat = psi(bytes.fromhex("00b00d0001c100000001e100"))  # program 1 -> PMT PID 0x100
    pmt = psi(bytes.fromhex("02b0120001c10000f011f0001bf011f000"))  # H.264 on PID 0x1011
    end = time.time() + SECONDS
    while time.time() < end:
        pts = n * 3000  # 30 frames a second on the 90 kHz clock
        pes = b"\0\0\1\xe0\0\0\x80\x80\x05" + bytes([0x21 | pts >> 29 & 0xE, pts >> 22 & 0xFF, pts >> 14 & 0xFE | 1,
                                                       pts >> 7 & 0xFF, pts << 1 & 0xFE | 1]) + frame
        packets = ts_packets(0, pat, True, counter) + ts_packets(0x100, pmt, True, counter) + ts_packets(0x1011, pes, True, counter)
        for i in range(0, len(packets), 7):
            rtp.sendto(struct.pack(">BBHII", 0x80, 33, seq & 0xFFFF, pts, 0x1234) + b"".join(packets[i:i + 7]), (sink_ip, rtp_port))
            seq += 1
        if uibc:
            uibc[0].setblocking(False)
            try:
                print("UIBC from the panel:", uibc[0].recv(4096).hex())
            except BlockingIOError:
                pass
        try:
            while select.select([sock], [], [], 0)[0] or b"\r\n\r\n" in sink.data:  # the sink's requests (IDR)
                message = sink.read()
                if not message.startswith("RTSP/"):
                    sink.send(f"RTSP/1.0 200 OK\r\nCSeq: {cseq_of(message)}\r\n\r\n")
        except (EOFError, ConnectionError) as e:
            print(e)
            return
        n += 1
        time.sleep(1 / 30)
    print(f"sent {n} frames in {seq} RTP packets")
    sink.send(request("TEARDOWN", 6, "", "Session: 6B8B4567\r\n"))  # M8
    try:
        sink.read()
        sink.read()
    except EOFError as e:
        print(e)
    if not P2P:
        mice.close()


main()
