package com.yao.guang.base.net;

/*
 * Stand-in for the ad SDK's base of server answer models (com.yao.guang, not served): the type the
 * SDK's requests parse an answer into. Plain: it holds nothing of its own.
 */
public class BaseModel {
}
