#!/usr/bin/env bash
# Starts a local Redis Cluster: three masters on 127.0.0.1 ports 7000-7002.
set -e
ok() { redis-cli -p 7000 cluster info 2>/dev/null | grep -q cluster_state:ok; }
ok && exit 0
dir=$(mktemp -d)
for port in 7000 7001 7002; do
    redis-server --port $port --cluster-enabled yes --cluster-config-file "$dir/nodes-$port.conf" \
        --dir "$dir" --save '' --appendonly no --daemonize yes --logfile "$dir/$port.log"
done
for port in 7000 7001 7002; do
    until redis-cli -p $port ping >/dev/null 2>&1; do sleep 0.2; done
done
redis-cli --cluster create 127.0.0.1:7000 127.0.0.1:7001 127.0.0.1:7002 --cluster-yes >/dev/null
until ok; do sleep 0.2; done
