package com.valrevan.service.api.ntb.model
