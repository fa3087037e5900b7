#!/usr/bin/env python3
"""Plays an AirPlay sender against the AirPlay engine stand-in's line protocol (README, "An AirPlay
sender"), printing each command and its reply.

  airplay_sender.py music [port] [seconds]  a PCM tone (16-bit stereo, 44.1 kHz) with a cover, two
                                            tracks' information and progress, then AUDIOEND, CLOSE
  airplay_sender.py video URL [port] [seconds]  pushes the video at URL and asks INFO once a second,
                                            seeking to 2 s after 3 s, pausing after 5 s, playing after 7 s
"""
import math
import socket
import struct
import sys
import time
import zlib


def png(width, height, rgb):
    """A picture of one colour."""
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    rows = b''.join(b'\0' + bytes(rgb) * width for _ in range(height))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


class Sender:
    def __init__(self, port):
        self.socket = socket.create_connection(('127.0.0.1', port))
        self.replies = self.socket.makefile('rb')

    def command(self, line, data=b'', quiet=False):
        self.socket.sendall(line.encode() + b'\n' + data)
        reply = self.replies.readline().decode().strip()
        if not quiet:
            print(line, '->', reply, flush=True)
        return reply


def music(port, seconds):
    sender = Sender(port)
    sender.command('OPEN 3C:22:FB:00:00:07 iPhone14,2 Phone')
    sender.command('AUDIO 3 2 44100 352 16')
    cover = png(64, 64, (200, 40, 40))
    sender.command('COVER %d' % len(cover), cover)
    sender.command('META First Song|First Singer|An Album')
    sender.command('PROGRESS 5000 200000')
    sender.command('VOLUME 0.5')
    packets = 0
    start = time.time()
    for second in range(seconds):
        if second == seconds // 2:
            sender.command('META Second Song|Second Singer|An Album')
            sender.command('PROGRESS %d 200000' % (5000 + second * 1000))
        while packets * 352 < (second + 1) * 44100:
            samples = (int(8000 * math.sin(2 * math.pi * 440 * (packets * 352 + i) / 44100)) for i in range(352))
            pcm = b''.join(struct.pack('<hh', s, s) for s in samples)
            sender.command('PACKET %d %d' % (len(pcm), packets * 352 * 1000 // 44100), pcm, quiet=True)
            packets += 1
        time.sleep(max(0, start + second + 1 - time.time()))
    print(packets, 'packets sent', flush=True)
    sender.command('AUDIOEND')
    sender.command('CLOSE')


def video(url, port, seconds):
    sender = Sender(port)
    sender.command('OPEN 3C:22:FB:00:00:08 iPhone14,2 Phone')
    sender.command('VIDEO %s 0' % url)
    for second in range(1, seconds + 1):
        time.sleep(1)
        sender.command('INFO')
        commands = {3: 'SEEK 2000', 5: 'RATE 1', 7: 'RATE 2'}
        if second in commands:
            sender.command(commands[second])
    sender.command('CLOSE')


if __name__ == '__main__':
    if sys.argv[1:2] == ['music']:
        music(int(sys.argv[2]) if len(sys.argv) > 2 else 49220, int(sys.argv[3]) if len(sys.argv) > 3 else 6)
    elif sys.argv[1:2] == ['video'] and len(sys.argv) > 2:
        video(sys.argv[2], int(sys.argv[3]) if len(sys.argv) > 3 else 49220, int(sys.argv[4]) if len(sys.argv) > 4 else 10)
    else:
        sys.exit(__doc__)
