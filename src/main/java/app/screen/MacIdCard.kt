/*
 * Draws a clickable identity card: an avatar and a title/name text column share one Box, an error
 * icon sits at its end for settled statuses, and below it comes either a status pill or, while
 * loading, a spinner, then an optional divider. regStatus drives most of this: LOADING blocks the
 * click action and shows the spinner, while other statuses show a pill labelled with
 * regStatus.text.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import biometrics.StringIds
import app.ui.textfield.AvatarContent
import app.ui.textfield.avatar as MqAvatar
import app.ui.textfield.divider as MqDivider
import app.ui.textfield.Emphasis
import app.ui.textfield.MessageTone
import app.ui.textfield.MqPill
import app.ui.textfield.MqSpinner
import app.ui.textfield.SpacingSize
import app.ui.textfield.ToggleSize
import dravotro.view.RegistrationStatus
import app.theme.AppTheme as MqTheme
import app.ui.icons.AlertIcons as MqIcon
import app.ui.icons.AlertIcons

/**
 * Every parameter has a default, so a bare call shows the default avatar icon, an empty name line
 * in subheading style and a spinner, because regStatus starts as LOADING.
 */
@Composable
fun MacIdCard( modifier : Modifier = Modifier,
               image: ImageBitmap? = null,
               title: String? = null,
               name: String? = null,
               pillType : ToggleSize = ToggleSize.S,
               regStatus : RegistrationStatus = RegistrationStatus.LOADING,
               onClick : (() -> Unit)? = null,
               feedSectionDivider: Boolean = false ){

    Column(
        modifier = modifier
            .padding(top = MqTheme.spacing.xLarge)
            .clickable(
                onClick = {
                    // 로딩 중에는 클릭 무시
                    if (regStatus != RegistrationStatus.LOADING) {
                        // onClick may be null, in which case the row still reacts to taps but
                        // nothing is invoked.
                        onClick?.invoke()
                    }
                }
            ),
        verticalArrangement = Arrangement.Top
    ) {


        // The avatar and the text column are both aligned CenterStart and the icon CenterEnd
        // within this full-width Box, so they are layered on each other rather than placed in a
        // row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ){
            // 프로필 이미지
            MqAvatar(
                modifier = Modifier.align(Alignment.CenterStart),
                type = if (image!= null) AvatarContent.Image2(image) else AvatarContent.Icon(
                    MqIcon.defaultAvatar
                )
            )


            Column(
                modifier = Modifier
                    .padding(start = MqTheme.spacing.medium)
                    .align(Alignment.CenterStart),
                verticalArrangement = Arrangement.Top
            ) {
                // title
                if (!title.isNullOrEmpty()) {
                    // The heading appears only for a non-empty title, and a present title also
                    // switches the name line below from subheading to body1 style.
                    Text(
                        modifier = Modifier
                            .padding(bottom = MqTheme.spacing.extraSmall)
                            .semantics {
                                // Screen readers hear the title prefixed with the word Register
                                // instead of the visible title alone.
                                contentDescription = "Register $title" // 접근성 컨텐츠 설명
                            },
                        text = title,
                        style = MqTheme.typography.heading,
                        color = MqTheme.colors.textPrimary )

                }
                // name
                Text(
                    modifier = Modifier.padding(end = MqTheme.spacing.small),
                    text = stringResource(StringIds.macIdCardName, name ?: ""),
                    style = if (!title.isNullOrEmpty()) MqTheme.typography.body1 else MqTheme.typography.subheading,
                    color = MqTheme.colors.textSecondary)
            }

            // 에러 아이콘
            if(regStatus != RegistrationStatus.LOADING && regStatus != RegistrationStatus.UNKNOWN ){
                // The icon appears for every status except LOADING and UNKNOWN, and its empty
                // contentDescription leaves it without a spoken label.
                Icon(
                    painter = painterResource(AlertIcons.error),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(vertical = MqTheme.spacing.large),
                    tint = MqTheme.colors.negativeContent
                )
            }
        }

        // 로딩 중에는 표시 안함
        if(regStatus != RegistrationStatus.LOADING) {
            // A status whose text is null produces no pill; only REGISTERED gets the positive
            // tone, and all other statuses use the default tone.
            regStatus.text?.let { text ->
                MqPill(
                    label = text,
                    modifier = Modifier.padding(start = MqTheme.spacing.medium, top = MqTheme.spacing.extraSmall),
                    size = pillType,
                    emphasis = Emphasis.SUBTLE,
                    messageTone = if (regStatus == RegistrationStatus.REGISTERED) MessageTone.POSITIVE else MessageTone.DEFAULT
                )
            }
        }else{
            // The spinner takes the pill's place with the same padding, so the area below the row
            // keeps the same offset while loading.
            MqSpinner(
                modifier = Modifier.padding(start = MqTheme.spacing.medium, top = MqTheme.spacing.extraSmall),
                size = SpacingSize.XS
            )
        }

        // The divider is drawn only when feedSectionDivider is false, so passing true suppresses
        // it.
        if(!feedSectionDivider) {
            MqDivider(
            modifier = Modifier.padding(top = MqTheme.spacing.xLarge),

            )
        }

    }
}
